package com.tortetro.lib.widget.wheelview.views;

/**
 * WheelAdapter interface.
 */
public interface WheelAdapter {
    /**
     * 获取wheel中Items的个数
     *
     * @return the items count
     */
    public int getItemsCount();

    /**
     * 获取指定位置的Item
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    public String getItem(int index);


    public int getMaximumLength();
}
