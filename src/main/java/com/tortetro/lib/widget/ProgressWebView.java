/*
 * A WebView with a thin horizontal ProgressBar added as a child at its top. A WebChromeClient
 * shows the bar with the load progress and hides it at 100.
 */
package com.tortetro.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView
 */
public class ProgressWebView extends WebView {
    private ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 3dp converted to pixels using the screen density.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // WebView lays out its children with AbsoluteLayout params. An x and y of 0 pin the bar to
        // the top-left corner.
        addView(progressBar, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        // Setting another WebChromeClient on this view replaces this one, and the bar then stops
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Hides the bar by hand. The next progress change below 100 shows it again.
     */
    public void dismissPb() {
        progressBar.setVisibility(GONE);
    }
}
