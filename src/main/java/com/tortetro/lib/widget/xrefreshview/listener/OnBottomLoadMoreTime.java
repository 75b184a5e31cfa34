/*
 * One-method callback whose isBottom answer the owner implements.
 */
package com.tortetro.lib.widget.xrefreshview.listener;

/**
 * 通知是否已经加载到最底部
 */
public interface OnBottomLoadMoreTime {
    boolean isBottom();
}
