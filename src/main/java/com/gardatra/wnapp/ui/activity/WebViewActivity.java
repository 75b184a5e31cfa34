/*
 * Shows a web page in a ProgressWebView with share, favorite and back actions. getBundleExtras
 * reads the URL, title and SharedModel, then initViewsAndEvents configures the WebView, asks the
 * presenter whether the page is already a favorite, and posts the first loadUrl. Followed links
 * are sent back through loadUrl, which strips and re-adds the query suffixes, so share and
 * favorite use the last followed link. The exist field, set by presenter callbacks, decides
 * whether a favorites tap adds or deletes. needReload is cleared while the share sheet is open so
 * onPause skips its reload, and each share callback sets it again.
 */
package com.gardatra.wnapp.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tortetro.lib.base.MVPBaseActivity;
import com.tortetro.lib.utils.ToastUtils;
import com.tortetro.lib.widget.ProgressWebView;
import com.tortetro.lib.widget.goodview.GoodView;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.FavoriteExistResp;
import com.gardatra.wnapp.presenter.WebViewPresenter;
import com.gardatra.wnapp.sharesdk.ShareCallBack;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.model.SharedModel;
import com.gardatra.wnapp.view.IWebView;

import java.util.HashMap;

public class WebViewActivity extends MVPBaseActivity<IWebView, WebViewPresenter>
        implements IWebView, PlatformActionListener {
    /**
     * Exact-text suffixes removed from url before each load or favorite and re-added according to
     * type; TYPE_STATUS and TYPE_FAVORITES are also compared against the SharedModel's type.
     */
    public static final String TYPE_IS_APP = "?isApp=0";
    public static final String TYPE_STATUS = "?status=0";
    public static final String TYPE_FAVORITES = "Favorites";
    @Bind(R.id.progress_webview)
    ProgressWebView progressWebView;
    @Bind(R.id.id_web_favorites_iv)
    ImageView favoritesIv;
    private GoodView mGoodView;
    private String title;
    private String url;
    private String liveWebView;
    private boolean needFavorites;

    private SharedModel sharedModel;
    private ShareCallBack shareCallBack = new ShareCallBack();
    /**
     * Favorite state: 0 means not saved, so a tap adds; any other value means saved, so a tap
     * deletes.
     */
    private int exist;
    private String type;
    /**
     * True except while the share sheet is open; onPause reloads the page only when this is set.
     */
    private boolean needReload = true;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        title = extras.getString("title");
        url = extras.getString("web_view_url");
        liveWebView = extras.getString("live_web_view");
        needFavorites = extras.getBoolean("favorites");
        sharedModel = (SharedModel) extras.getSerializable("shared_type");
        // With no SharedModel, type stays null and loadUrl loads the plain URL without a suffix.
        if (sharedModel != null) {
            type = sharedModel.getType();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViewsAndEvents() {
        super.initViewsAndEvents();
        setSwipeBackEnable(false);
        setBackLeftIv();
        setToolBarBg(R.color.color_primary);
        setTitleText(title);

        WebSettings settings = progressWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(false);
        // Single-column layout reflows text, while wide viewport with overview mode fits the page
        // width to the screen.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        progressWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String resultUrl) {
                // Recorded so share and favorite actions use the page now shown rather than the
                // first URL. The posted loadUrl loads it, so the WebView is told not to.
                url = resultUrl;
                // The null check skips the reload if the view field has already been cleared.
                if (null != progressWebView) {
                    progressWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl();
                        }
                    });
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (progressWebView != null) {
                    // Turns image loading back on after the page finishes, undoing the false
                    // setting initWebView makes below KitKat so images load once the page is done.
                    if (!progressWebView.getSettings().getLoadsImagesAutomatically()) {
                        progressWebView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The framework default forwards main-frame errors to the legacy overload below,
                // so both API levels reach the same network-error view.
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Covers the page with a network-error view whose retry click reloads the current
                // url through loadUrl.
                viewHelperController.showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadUrl();
                    }
                });
            }
        });
        progressWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                // Downloads are handed to another app through ACTION_VIEW; only http and https
                // links are passed on, and others are ignored.
                if (null != url && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

        // Logged-out users see the icon at once and a tap sends them to login; logged-in users
        // wait for existFavorite to show it in the right state.
        if (needFavorites) {
            if (!LoginContext.getInstance().isLogin()) {
                favoritesIv.setVisibility(View.VISIBLE);
            } else {
                // The shared title is the key when present, unless a live page was passed, in
                // which case the activity title is used; favorites() picks the same key when
                // deleting.
                if (!TextUtils.isEmpty(sharedModel.getTitle()) && TextUtils.isEmpty(liveWebView)) {
                    mPresenter.exist(sharedModel.getTitle(), url);
                } else {
                    mPresenter.exist(title, url);
                }
            }
        }

        mGoodView = new GoodView(this);
        // Posted to the view's queue so the first load runs after initViewsAndEvents returns.
        progressWebView.post(new Runnable() {
            @Override
            public void run() {
                loadUrl();
            }
        });
    }

    /**
     * 加载Url
     */
    private void loadUrl() {
        initWebView();
        url = url.replace(TYPE_STATUS, "").replace(TYPE_IS_APP, "");
        if (TextUtils.equals(type, TYPE_STATUS) || TextUtils.equals(type, TYPE_FAVORITES)) {
            progressWebView.loadUrl(url + TYPE_STATUS);
        } else {
            progressWebView.loadUrl(url);
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // Below KitKat images are held back until onPageFinished turns them on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            progressWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            progressWebView.getSettings().setLoadsImagesAutomatically(false);
        }
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    @OnClick(R.id.id_web_share_iv)
    void showShare() {
        if (LoginContext.getInstance().isLogin()) {
            // Cleared so leaving for the share sheet does not trigger the onPause reload.
            needReload = false;
            // For these types the shared links get "?isApp=0" appended; the url field itself is
            // left unchanged.
            if (TextUtils.equals(type, TYPE_IS_APP) || TextUtils.equals(type, TYPE_FAVORITES)) {
                sharedModel.setUrl(url + TYPE_IS_APP);
                sharedModel.setTitleUrl(url + TYPE_IS_APP);
            }
            shareCallBack.showShare(this, this, sharedModel);
        } else {
            go(LoginActivity.class);
        }
    }

    @OnClick(R.id.id_web_favorites_iv)
    void favorites() {
        if (LoginContext.getInstance().isLogin()) {
            // The favorite is stored under the bare url with both suffixes removed, and the url
            // field keeps that stripped form.
            url = url.replace(TYPE_STATUS, "").replace(TYPE_IS_APP, "");
            sharedModel.setUrl(url);
            sharedModel.setTitleUrl(url);
            if (exist == 0) {
                mPresenter.addFavorite(sharedModel);
            } else {
                if (!TextUtils.isEmpty(sharedModel.getTitle()) && TextUtils.isEmpty(liveWebView)) {
                    mPresenter.deleteItem(sharedModel.getTitle(), url);
                } else {
                    mPresenter.deleteItem(title, url);
                }
            }
        } else {
            go(LoginActivity.class);
        }
    }

    @Override
    public void existFavorite(FavoriteExistResp resp) {
        favoritesIv.setVisibility(View.VISIBLE);
        // Any nonzero value counts as saved, both for the icon here and in favorites().
        exist = resp.getExist();
        if (exist == 0) {
            favoritesIv.setImageResource(R.drawable.ic_favorite);
        } else {
            favoritesIv.setImageResource(R.drawable.ic_favorite_on);
        }
    }

    @Override
    public void addFavoriteSuccess() {
        // Set locally after a successful add so the next tap deletes without asking the presenter
        // again.
        exist = 1;
        favoritesIv.setImageResource(R.drawable.ic_favorite_on);
        ToastUtils.showShort("收藏成功");
        // GoodView plays its animation from the icon, using the filled favorite image.
        mGoodView.setImage(getResources().getDrawable(R.drawable.ic_favorite_on));
        mGoodView.show(favoritesIv);

    }

    @Override
    public void deleteSuccess() {
        // Reset locally so the next tap adds again.
        exist = 0;
        favoritesIv.setImageResource(R.drawable.ic_favorite);
        ToastUtils.showShort("取消成功");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back walks the WebView history first and closes the activity only when none is left; the
        // key is always reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @OnClick(R.id.toolbar_left_iv)
    void goBack() {
        if (progressWebView.canGoBack()) {
            progressWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Reloads on each pause except while sharing, so the page is fresh when the user returns.
        if (needReload) {
            progressWebView.reload();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps teardown from failing if the view field has already been cleared.
        if (progressWebView != null) {
            progressWebView.dismissPb();
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Log.i("msg", "回调成功调用加积分接口");
        // Every share outcome turns reload back on; only success reports to ShareCallBack, with 0.
        needReload = true;
        shareCallBack.shareCallBack(0);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        needReload = true;
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        needReload = true;
        ToastUtils.showShort("分享取消");
    }
}
