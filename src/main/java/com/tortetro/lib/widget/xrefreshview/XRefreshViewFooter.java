/*
 * Serves as XRefreshView's default footer: a gray, centered TextView whose single line of text
 * changes as the IFooterCallBack state methods are called. When auto-load is off, tapping it asks
 * the listener for more data; show and isShowing map to VISIBLE and GONE.
 */
package com.tortetro.lib.widget.xrefreshview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tortetro.lib.widget.xrefreshview.callback.IFooterCallBack;

/**
 * XRefreshView 默认的 footer，只显示一行文字
 */
public class XRefreshViewFooter extends TextView implements IFooterCallBack {

    public XRefreshViewFooter(Context context) {
        super(context);
        // 12 dp of vertical padding in pixels; at density 3 (xxhdpi) that is 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("上拉加载更多");
    }

    @Override
    public int getFooterHeight() {
        // Stays 0 until the view has been measured, so callers get a real height only after a
        // layout pass.
        return getMeasuredHeight();
    }

    @Override
    public void callWhenNotAutoLoadMore(final XRefreshView.XRefreshViewListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLoadMore(false);
            }
        });
    }

    @Override
    public void onStateReady() {
        setText("松开加载更多");
    }

    @Override
    public void onStateRefreshing() {
        setText("正在加载...");
    }

    @Override
    public void onStateFinish(boolean hide) {
        // hide is not read; the text simply returns to the starting hint.
        setText("上拉加载更多");
    }

    @Override
    public void onStateComplete() {
        setText("没有更多了");
    }

    @Override
    public void show(boolean show) {
        // GONE, not INVISIBLE, so a hidden footer takes no layout space.
        setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
