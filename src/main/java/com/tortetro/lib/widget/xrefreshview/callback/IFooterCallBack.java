/*
 * Hooks a load-more footer implements: report its height, react to ready, refreshing, finish and
 * complete states, and toggle or report visibility.
 */
package com.tortetro.lib.widget.xrefreshview.callback;

import com.tortetro.lib.widget.xrefreshview.XRefreshView;

public interface IFooterCallBack {
    int getFooterHeight();

    void callWhenNotAutoLoadMore(XRefreshView.XRefreshViewListener listener);

    void onStateReady();

    void onStateRefreshing();

    void onStateFinish(boolean hide);

    void onStateComplete();

    void show(boolean show);

    boolean isShowing();
}
