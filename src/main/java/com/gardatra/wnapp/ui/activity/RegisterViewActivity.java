/*
 * Shows the registration web page in a ProgressWebView under a toolbar with a back icon. Setup
 * enables JavaScript and file access, turns off the app cache, fits the page to the screen and
 * loads the fixed address. The back key steps back through the page's own history before leaving
 * the screen.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.KeyEvent;
import android.webkit.WebSettings;

import butterknife.Bind;

import com.tortetro.lib.base.BaseToolbarActivity;
import com.tortetro.lib.widget.ProgressWebView;
import com.gardatra.wnapp.R;

public class RegisterViewActivity extends BaseToolbarActivity {

    @Bind(R.id.register_webview)
    ProgressWebView progressWebView;

    private final static String URL_REGISTER = "https://m.register.example/static/appreg/register.html";

    @Override
    protected void initViewsAndEvents() {
        setToolBarBg(R.color.color_primary);
        setBackLeftIv();
        WebSettings settings = progressWebView.getSettings();
        //设置WebView支持Javascript
        settings.setJavaScriptEnabled(true);
        //设置可以访问文件
        settings.setAllowFileAccess(true);
        //关闭应用缓存
        settings.setAppCacheEnabled(false);
        //设置可以自动fit页面大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Wide viewport plus overview mode make the page lay out at its own width and start zoomed
        // out to fit.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        progressWebView.loadUrl(URL_REGISTER);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_reigster_view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has no history left, the key goes to the activity's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && progressWebView.canGoBack()) {
            progressWebView.goBack();
            //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
