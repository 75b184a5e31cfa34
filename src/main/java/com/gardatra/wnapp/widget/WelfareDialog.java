/*
 * Shows a prompt with the shared dialog_wnapp layout. Cancel dismisses it; confirm dismisses it
 * and opens MyTaskActivity. Each of the three constructors stores the context, because sure()
 * needs it to start the activity.
 */
package com.gardatra.wnapp.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatra.wnapp.R;
import com.gardatra.wnapp.ui.activity.MyTaskActivity;

public class WelfareDialog extends AlertDialog{
    private Context mContext;

    public WelfareDialog(Context context) {
        super(context);
        mContext = context;
    }

    public WelfareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public WelfareDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wnapp);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.id_dialog_wnapp_cancel_tv)
    void cancelDialog() {
        this.dismiss();
    }

    @OnClick(R.id.id_dialog_wnapp_complete_tv)
    void sure() {
        this.dismiss();
        // The dialog is dismissed before the launch, so it is already closed when the task screen
        // opens; the Intent names MyTaskActivity explicitly by class.
        mContext.startActivity(new Intent(mContext, MyTaskActivity.class));
    }
}
