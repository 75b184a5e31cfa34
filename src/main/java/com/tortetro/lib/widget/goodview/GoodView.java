/*
 * A PopupWindow that plays a rising, fading image over a view. show sizes the window to the view's
 * width and to the view's height plus a rise distance, and places the window so its bottom lines
 * up with the view's bottom. It then animates the image upward to transparent and dismisses the
 * window when the animation ends.
 */
package com.tortetro.lib.widget.goodview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * 点赞效果：图片从 view 上升并淡出
 */
public class GoodView extends PopupWindow {
    private static final int DISTANCE = 60; // 上升距离 dp
    private static final int DURATION = 800;

    private ImageView mImageView;
    private int mDistance;

    public GoodView(Context context) {
        super(context);
        FrameLayout layout = new FrameLayout(context);
        mImageView = new ImageView(context);
        // The image sits at the bottom centre of the window, which is over the anchor view.
        layout.addView(mImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(layout);
        // A transparent background drawable, so only the image is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not touchable, so touches go to the window behind the popup.
        setTouchable(false);
        mDistance = (int) (DISTANCE * context.getResources().getDisplayMetrics().density);
    }

    public void setImage(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
    }

    public void show(View v) {
        // 上一次的动画还没结束时先停掉它
        mImageView.animate().cancel();
        if (isShowing()) {
            dismiss();
        }
        // 窗口底边和 v 的底边对齐，图片从 v 的位置升起
        int height = v.getHeight() + mDistance;
        setWidth(v.getWidth());
        setHeight(height);
        // Resets translation and alpha, which a cancelled earlier run may have left partway.
        mImageView.setTranslationY(0);
        mImageView.setAlpha(1f);
        // A dropdown puts the window's top at the view's bottom, so offsetting by -height moves
        // the window's bottom to that same line. Example: a 48 px view with a 180 px rise gives a
        // 228 px window whose top is 180 px above the view's top.
        showAsDropDown(v, 0, -height);
        mImageView.animate().translationY(-mDistance).alpha(0f).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Closes the popup once the image has risen and faded.
                        dismiss();
                    }
                });
    }
}
