/*
 * About screen. It shows the installed version and checks for updates on request. The button asks
 * the presenter to check the version, and the answer comes back through renderVersion, which
 * either reports that the app is current or opens a download dialog.
 */
package com.gardatra.wnapp.ui.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetro.lib.base.MVPBaseActivity;
import com.tortetro.lib.utils.SystemUtils;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.VersionResp;
import com.gardatra.wnapp.presenter.AboutPresenter;
import com.gardatra.wnapp.view.IAboutView;
import com.gardatra.wnapp.widget.DownloadDialog;

public class AboutActivity extends MVPBaseActivity<IAboutView, AboutPresenter>
        implements IAboutView {
    @Bind(R.id.id_about_version_tv)
    TextView versionTv;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        setToolBarBg(R.color.color_primary);
        setBackLeftIv();
        setTitleText(R.string.about);
        // The version text comes from SystemUtils.getVersion for this context and is set once,
        // when the views are initialised.
        versionTv.setText(
                "当前版本 " + SystemUtils.getVersion(mContext));
    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @OnClick(R.id.id_about_check_version_btn)
    void checkVersion() {
        mPresenter.checkVersion();
    }

    @Override
    public void renderVersion(VersionResp resp) {
        // A null or empty intro list means there is no update. Otherwise only the first entry goes
        // to the dialog, and any later ones are ignored.
        if (resp.getIntro() == null || resp.getIntro().size() == 0) {
            ToastUtils.showShort("已是最新版本！");
        } else {
            DownloadDialog dialog =
                    new DownloadDialog(mContext, resp.getIntro().get(0));
            dialog.show();
        }
    }
}
