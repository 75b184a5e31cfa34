/*
 * Six states for the pull-down refresh and load-more cycle, from ready through refreshing or
 * loading to completion.
 */
package com.tortetro.lib.widget.xrefreshview;

public enum XRefreshViewState {
    /**
     * 打开下拉刷新
     */
    STATE_READY,
    /**
     * 正在刷新
     */
    STATE_REFRESHING,
    /**
     * 关闭下拉刷新
     */
    STATE_NORMAL,
    /**
     * 正在加载更多
     */
    STATE_LOADING,
    /**
     * 加载完成
     */
    STATE_COMPLETE,
    /**
     * 加载完成
     */
    STATE_FINISHED
}
