/*
 * Confirms a gift claim and offers to share it. The title and content depend on whether a server
 * id was given. The share view opens sharing for the SharedModel with this dialog as the
 * PlatformActionListener, so the result returns to onComplete, onError or onCancel. One
 * ShareCallBack per dialog both opens the share and handles the follow-up after success.
 */
package com.gardatra.wnapp.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.PlatformActionListener;

import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.sharesdk.ShareCallBack;
import com.gardatra.wnapp.ui.model.SharedModel;

import java.util.HashMap;

public class ProductDialog extends AlertDialog implements PlatformActionListener{
    @Bind(R.id.id_product_dialog_title_tv)
    TextView titleTv;
    @Bind(R.id.id_product_dialog_integral_tv)
    TextView contentTv;
    private ShareCallBack shareCallBack;
    private Context mContext;
    private String record;
    private String serverId;
    private SharedModel model;

    public ProductDialog(Context context,SharedModel model, String serverId, String record) {
        super(context);
        shareCallBack = new ShareCallBack();
        mContext = context;
        this.model = model;
        this.serverId = serverId;
        this.record = record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product);
        ButterKnife.bind(this);

        // TextUtils.isEmpty treats null and "" alike. With no server id, record is shown as the
        // content; with one, the content keeps the layout's own text and record is not shown.
        if(TextUtils.isEmpty(serverId)){
            titleTv.setText("礼包码复制成功");
            contentTv.setText(record);
        }
        else{
            titleTv.setText("礼包已经发送到游戏账户中");
        }
    }

    @OnClick(R.id.id_dialog_product_share_tv)
    void share(){
        shareCallBack.showShare(mContext,this,model);
    }

    @Override
    public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {
        android.util.Log.i("msg","回调成功调用加积分接口");
        // Runs with 0 only after a successful share; errors and cancels just show a toast and skip
        // this step.
        shareCallBack.shareCallBack(0);
    }

    @Override
    public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(cn.sharesdk.framework.Platform platform, int i) {
        ToastUtils.showShort("分享取消");
    }
}
