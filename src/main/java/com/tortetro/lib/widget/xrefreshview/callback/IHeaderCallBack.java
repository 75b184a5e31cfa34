/*
 * Hooks a refresh header implements: report its height, show or hide, react to each state and to
 * drag offsets, and display the last refresh time.
 */
package com.tortetro.lib.widget.xrefreshview.callback;

public interface IHeaderCallBack {
    int getHeaderHeight();

    void show();

    void hide();

    void onStateNormal();

    void onStateReady();

    void onStateRefreshing();

    void onHeaderMove(double offset, int offsetY, int deltaY);

    void onStateFinish();

    void setRefreshTime(long lastRefreshTime);
}
