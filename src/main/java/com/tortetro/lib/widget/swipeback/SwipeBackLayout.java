/*
 * Swipe-to-go-back container. attachToActivity moves the Activity's decor content into this layout
 * and puts the layout back into the decor. A ViewDragHelper captures drags from the left edge, the
 * Activity is made translucent, and the content slides horizontally. The offset is kept in
 * mContentLeft so that relayouts preserve it. On release, the content settles either fully
 * off-screen, which finishes the Activity without a transition, or back to 0.
 */
package com.tortetro.lib.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑返回：从屏幕左边缘向右拖动页面内容，松手时超过阈值（或向右甩动）则关闭 Activity。
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * 松手时内容滑出宽度的比例超过它就关闭页面
     */
    private static final float SCROLL_THRESHOLD = 0.3f;

    /**
     * Set by attachToActivity. The drag callback uses it, so attach before any touch arrives.
     */
    private Activity mActivity;

    private View mContentView;

    private ViewDragHelper mDragHelper;

    /**
     * When false, this layout neither intercepts nor handles touches.
     */
    private boolean mEnable = true;

    /**
     * The content's current left edge in pixels, applied in onLayout.
     */
    private int mContentLeft;

    /**
     * left divided by the content width, from 0 to 1.
     */
    private float mScrollPercent;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        // Fling threshold of 400dp per second, converted to pixels per second.
        mDragHelper.setMinVelocity(400 * getResources().getDisplayMetrics().density);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * 把 DecorView 的内容移到本布局中，本布局再放回 DecorView
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        // 0 when the theme gives no windowBackground resource.
        int background = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // The window itself is transparent (see SwipeBackActivityHelper), so the content carries
        // the theme's window background.
        decorChild.setBackgroundResource(background);
        // A view can have only one parent, so the child must leave the decor before it is added
        // here.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    /**
     * 内容滑出屏幕后关闭页面
     */
    public void scrollToFinishActivity() {
        // Slides the content to the full width. When the position reaches that width,
        // onViewPositionChanged finishes the Activity. computeScroll keeps the slide running.
        mDragHelper.smoothSlideViewTo(mContentView, getWidth(), 0);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable) {
            return false;
        }
        // Returns true once a drag is captured, which takes the following events away from the
        // children.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Consumes every event so the helper receives the rest of the gesture.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Keeps the dragged offset when a relayout happens during the swipe.
        if (mContentView != null) {
            // Only the content child is laid out, at mContentLeft with a top of 0.
            mContentView.layout(mContentLeft, 0, mContentLeft + mContentView.getMeasuredWidth(),
                    mContentView.getMeasuredHeight());
        }
    }

    @Override
    public void computeScroll() {
        // Advances the slide started by smoothSlideViewTo or settleCapturedViewAt by one frame,
        // and requests the next frame until the slide stops.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only a drag that started at the left edge moves the content.
            boolean edgeTouched = mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            if (edgeTouched) {
                // 让下层页面可见
                Utils.convertActivityToTranslucent(mActivity);
            }
            return child == mContentView && edgeTouched;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // Must be above 0 or the helper never starts a horizontal drag. The actual limits come
            // from clampViewPositionHorizontal.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps left between 0 and the child width. Example: with a width of 1080, -20 becomes
            // 0 and 1200 becomes 1080.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            // Example: a left of 540 on 1080-wide content gives 0.5.
            mScrollPercent = (float) left / mContentView.getWidth();
            // Reaching the full width ends the Activity. isFinishing prevents finishing again on
            // later frames, and the zero transition skips any exit animation.
            if (mScrollPercent >= 1 && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // && binds before ||, so any rightward fling, or zero horizontal speed with more than
            // 30 percent slid out, settles off-screen. Otherwise the content returns to 0.
            // Example: width 1000 released at left 350 with xvel 0 gives 0.35, so it settles at
            // 1000. A leftward fling returns it to 0.
            int left = xvel > 0 || xvel == 0 && mScrollPercent > SCROLL_THRESHOLD ? releasedChild.getWidth() : 0;
            mDragHelper.settleCapturedViewAt(left, 0);
            // Triggers a redraw so computeScroll starts driving the slide.
            invalidate();
        }
    }
}
