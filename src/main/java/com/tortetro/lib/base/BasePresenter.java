/*
 * Holds a presenter's view through a WeakReference, so a presenter that outlives its page does not
 * keep that page in memory. attachView wraps the view; detachView clears and drops the reference.
 */
package com.tortetro.lib.base;

import java.lang.ref.WeakReference;

/**
 * Presenter 基类：弱引用持有 View，页面销毁后 isViewAttached() 为 false。
 */
public class BasePresenter<V> {

    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        // Null before attachView, after detachView, or once the view has been garbage collected.
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }
}
