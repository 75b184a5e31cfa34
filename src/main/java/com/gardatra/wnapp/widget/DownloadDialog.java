/*
 * Offers an app download: the dialog shows the name and description from a VersionResp.Version. On
 * confirm it hands the version's download path to SnailDownloadUtil and then closes; cancel just
 * closes. The download helper is built in the constructor, so it exists before any click can reach
 * download.
 */
package com.gardatra.wnapp.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.VersionResp;
import com.gardatra.wnapp.download.DownloadModel;
import com.gardatra.wnapp.utils.SnailDownloadUtil;

public class DownloadDialog extends AlertDialog{
    @Bind(R.id.id_dialog_title_tv)
    TextView titleTv;
    @Bind(R.id.id_dialog_desc_tv)
    TextView descTv;
    @Bind(R.id.id_dialog_wnapp_complete_tv)
    TextView sureTv;
    private VersionResp.Version version;
    private SnailDownloadUtil downloadUtil;

    public DownloadDialog(Context context, VersionResp.Version version) {
        super(context);
        this.version = version;
        // The helper gets the dialog's context and the fixed value 20001.
        downloadUtil = new SnailDownloadUtil(context,20001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wnapp);
        ButterKnife.bind(this);
        sureTv.setText("立即下载");
        titleTv.setText(version.getAppname());
        descTv.setText(version.getAppvinfo());
    }

    @OnClick(R.id.id_dialog_wnapp_complete_tv)
    void download(){
        // The download name is a fixed prefix followed by the version string, so differing
        // versions get distinct names.
        downloadUtil.download(new DownloadModel(version.getApppath(),"掌上蜗牛"+version.getAppversion()));
        this.dismiss();
    }

    @OnClick(R.id.id_dialog_wnapp_cancel_tv)
    void cancelDialog(){
        this.dismiss();
    }
}
