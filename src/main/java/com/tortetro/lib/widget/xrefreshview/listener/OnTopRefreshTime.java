/*
 * One-method callback whose isTop answer the owner implements.
 */
package com.tortetro.lib.widget.xrefreshview.listener;

/**
 * 通知是否已经加载顶部
 */
public interface OnTopRefreshTime {
    boolean isTop();
}
