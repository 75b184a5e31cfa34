/*
 * A centred message dialog whose confirm view only dismisses it. builder must run before
 * setCancelable, setMsg or show, because it creates the dialog and finds the message view.
 */
package com.tortetro.lib.widget.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tortetro.lib.R;

/**
 * 居中的提示框：一段文字和一个确定按钮
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView msgTv;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        dialog = new Dialog(context, R.style.WidgetDialogStyle);
        dialog.setContentView(R.layout.view_alertdialog);
        msgTv = (TextView) dialog.findViewById(R.id.alertdialog_msg_tv);
        dialog.findViewById(R.id.alertdialog_pos_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback is offered. Confirming simply closes the dialog.
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        msgTv.setText(msg);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
