/*
 * Contract an activity implements to expose its SwipeBackLayout, turn swiping on or off, and
 * finish with a swipe.
 */
package com.tortetro.lib.widget.swipeback.app;

import com.tortetro.lib.widget.swipeback.SwipeBackLayout;

public interface SwipeBackActivityBase {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /**
     * 滑出内容并关闭页面
     */
    void scrollToFinishActivity();
}
