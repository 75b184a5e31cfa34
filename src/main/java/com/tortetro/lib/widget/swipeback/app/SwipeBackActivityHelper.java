/*
 * Sets up swipe-back for one activity in two steps. onActivityCreate clears the window backgrounds
 * and creates the SwipeBackLayout, then onPostCreate attaches it, so onPostCreate must follow
 * onActivityCreate.
 */
package com.tortetro.lib.widget.swipeback.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.tortetro.lib.widget.swipeback.SwipeBackLayout;

public class SwipeBackActivityHelper {

    private Activity mActivity;

    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void onActivityCreate() {
        // The window is transparent so that a swipe can reveal the page below; the content gets
        // the theme background in attachToActivity.
        mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The decor background is cleared too; otherwise it would still paint an opaque layer over
        // the transparent window.
        mActivity.getWindow().getDecorView().setBackgroundDrawable(null);
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    public void onPostCreate() {
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    public View findViewById(int id) {
        // Before onActivityCreate there is no layout yet, so lookups return null.
        if (mSwipeBackLayout != null) {
            return mSwipeBackLayout.findViewById(id);
        }
        return null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
