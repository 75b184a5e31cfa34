package com.tortetro.lib.widget.wheelview.views;

/**
 * Wheel scrolled listener interface. <p> The onScrollingStarted() method is
 * called when the wheel starts to scroll. The onScrollingFinished() method is
 * called when the wheel stops scrolling <ul> <li> This can be triggered by
 * swiping on the wheel view <li> This can be triggered by clicking on the
 * wheel <li> This can be triggered by changing a setCurrentItem slightly down
 * <li> This can be triggered by an animation from setCurrentItem </ul>
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed.
     */
    public void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view whose state has changed.
     */
    public void onScrollingFinished(WheelView wheel);
}
