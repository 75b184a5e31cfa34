/*
 * The target's parent, index and layout params are captured on the first showLayout. Each swap
 * then removes the child at that index and inserts the new layout there with those params, so a
 * replacement takes the target's place and size. currentView records what occupies the slot, and
 * restoreView is showLayout with the target itself.
 */
package com.tortetro.lib.widget.viewhelp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 在目标 View 的位置上切换显示其它布局（加载中、空、错误），restoreView 换回目标 View。
 */
public class VaryViewHelper implements IVaryViewHelper {

    private View view;              // 目标 View
    private ViewGroup parentView;   // 目标 View 的父布局
    private int viewIndex;          // 目标 View 在父布局中的位置
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
        this.currentView = view;
    }

    /**
     * The parent is looked up on first use, when the target is already in the view tree.
     */
    private void init() {
        params = view.getLayoutParams();
        parentView = (ViewGroup) view.getParent();
        viewIndex = parentView.indexOfChild(view);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View inflate(int layoutId) {
        // Inflated without a root, so the layout's own root params are dropped; the target's
        // params are applied when it is shown.
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public void showLayout(View layout) {
        if (parentView == null) {
            // The target must already be inside its parent by the first call, since its parent and
            // index are read here.
            init();
        }
        currentView = layout;
        // 替换同一位置上的子 View
        if (parentView.getChildAt(viewIndex) != layout) {
            // A view can have only one parent, so it is detached from any previous one before
            // being added here.
            ViewGroup oldParent = (ViewGroup) layout.getParent();
            if (oldParent != null) {
                oldParent.removeView(layout);
            }
            parentView.removeViewAt(viewIndex);
            parentView.addView(layout, viewIndex, params);
        }
    }
}
