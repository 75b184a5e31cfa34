/*
 * A LinearLayout that places its children itself: an optional custom header above, the single
 * content view inflated from xml, and a footer below, all shifted together by mOffset.
 * dispatchTouchEvent sees every gesture and takes it over once the content can scroll no further
 * in the drag direction. pull then moves the children and switches between NORMAL and READY,
 * release starts REFRESHING or LOADING and calls the listener, and stopRefresh or stopLoadMore set
 * FINISHED and animate back to zero, where animateTo restores NORMAL.
 */
package com.tortetro.lib.widget.xrefreshview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.tortetro.lib.widget.xrefreshview.callback.IHeaderCallBack;

/**
 * 下拉刷新、上拉加载更多的容器，xml 里只放一个子 view（ListView、ScrollView 等）。
 * header 在子 view 上方，footer 在下方，拉动时三者一起移动。
 */
public class XRefreshView extends LinearLayout {
    /**
     * 拉动的阻尼系数
     */
    private static final float OFFSET_RADIO = 1.8f;
    private static final int SCROLL_DURATION = 300;

    private View mContentView;
    private View mHeaderView;
    private IHeaderCallBack mHeaderCallBack;
    private XRefreshViewFooter mFooterView;
    private XRefreshViewListener mListener;

    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private int mPinnedTime;

    private XRefreshViewState mState = XRefreshViewState.STATE_NORMAL;
    /**
     * 内容当前的垂直偏移：大于 0 为下拉，小于 0 为上拉
     */
    private int mOffset;
    private float mDownY;
    /**
     * True while this view owns the gesture and the children get no events.
     */
    private boolean mDragging;
    /**
     * Direction of the current drag, fixed when it starts: true pulls the header, false the
     * footer.
     */
    private boolean mPullDown;
    private int mTouchSlop;
    private ValueAnimator mAnimator;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content must be the only child inflated from xml; the footer is appended after it.
        mContentView = getChildAt(0);
        mFooterView = new XRefreshViewFooter(getContext());
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterView.show(mPullLoadEnable);
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        // Needs the footer created in onFinishInflate, so it must be called after inflation.
        mFooterView.show(enable);
    }

    /**
     * 刷新完成后 header 停留的时间（毫秒）
     */
    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = pinnedTime;
    }

    /**
     * @param headerView 必须实现 IHeaderCallBack
     */
    public void setCustomHeaderView(View headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        mHeaderCallBack = (IHeaderCallBack) headerView;
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    public void stopRefresh() {
        if (mState != XRefreshViewState.STATE_REFRESHING) {
            return;
        }
        mState = XRefreshViewState.STATE_FINISHED;
        mHeaderCallBack.onStateFinish();
        mHeaderCallBack.setRefreshTime(System.currentTimeMillis());
        // The header stays shown for mPinnedTime ms, then slides back. FINISHED blocks new pulls
        // until that animation ends at offset 0.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateTo(0);
            }
        }, mPinnedTime);
    }

    public void stopLoadMore() {
        if (mState != XRefreshViewState.STATE_LOADING) {
            return;
        }
        mState = XRefreshViewState.STATE_FINISHED;
        mFooterView.onStateFinish(true);
        animateTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Only the content's height counts, so header and footer sit outside the bounds, above and
        // below, until the offset brings them in.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(mContentView.getMeasuredHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int contentBottom = mOffset + mContentView.getMeasuredHeight();
        if (mHeaderView != null) {
            // Everything is placed relative to mOffset, so a relayout keeps the current pull. With
            // a 100 px header and offset 60, the header spans -40 to 60 and the content starts at
            // 60.
            mHeaderView.layout(0, mOffset - mHeaderView.getMeasuredHeight(), width, mOffset);
        }
        mContentView.layout(0, mOffset, width, contentBottom);
        mFooterView.layout(0, contentBottom, width, contentBottom + mFooterView.getMeasuredHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handled at dispatch rather than interception, so every event of the gesture is seen even
        // after a child has consumed it.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                // Children still get the down, but returning true keeps later events coming here
                // even if no child takes it.
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStartDrag(ev.getY())) {
                    mDragging = true;
                    // Restarting from the current point makes the pull begin at zero offset
                    // instead of jumping by the touch slop.
                    mDownY = ev.getY();
                    // 由自己接管，取消子 view 的这次触摸
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    pull(ev.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 子 view 到顶后继续下拉，或到底后继续上拉时开始拉动
     */
    private boolean canStartDrag(float y) {
        float dy = y - mDownY;
        // A drag starts only from rest, with no pull pending or finishing, and only after moving
        // at least the touch slop.
        if (mState != XRefreshViewState.STATE_NORMAL || mOffset != 0 || Math.abs(dy) < mTouchSlop) {
            return false;
        }
        // canScrollVertically(-1) false means the content is at its top, and (1) false at its
        // bottom. Pulling down also needs a header.
        if (dy > 0 && mPullRefreshEnable && mHeaderCallBack != null && !mContentView.canScrollVertically(-1)) {
            mPullDown = true;
            return true;
        }
        if (dy < 0 && mPullLoadEnable && !mContentView.canScrollVertically(1)) {
            mPullDown = false;
            return true;
        }
        return false;
    }

    private void pull(float y) {
        // Damping: a 180 px finger move gives a 100 px offset.
        int offset = (int) ((y - mDownY) / OFFSET_RADIO);
        // Clamped to the drag's direction, so moving back past the start rests at 0 instead of
        // revealing the other end.
        offset = mPullDown ? Math.max(offset, 0) : Math.min(offset, 0);
        // Taken before moveTo, which updates mOffset.
        int deltaY = offset - mOffset;
        moveTo(offset);
        if (mPullDown) {
            int headerHeight = mHeaderCallBack.getHeaderHeight();
            // onHeaderMove 要在 onStateReady 之前调用
            mHeaderCallBack.onHeaderMove((double) offset / headerHeight, offset, deltaY);
            // State callbacks fire only when the offset crosses the header height, in either
            // direction, not on every move.
            if (offset >= headerHeight && mState != XRefreshViewState.STATE_READY) {
                mState = XRefreshViewState.STATE_READY;
                mHeaderCallBack.onStateReady();
            } else if (offset < headerHeight && mState == XRefreshViewState.STATE_READY) {
                mState = XRefreshViewState.STATE_NORMAL;
                mHeaderCallBack.onStateNormal();
            }
        } else {
            int footerHeight = mFooterView.getFooterHeight();
            if (-offset >= footerHeight && mState != XRefreshViewState.STATE_READY) {
                mState = XRefreshViewState.STATE_READY;
                mFooterView.onStateReady();
            } else if (-offset < footerHeight && mState == XRefreshViewState.STATE_READY) {
                mState = XRefreshViewState.STATE_NORMAL;
                mFooterView.onStateFinish(false);
            }
        }
    }

    private void release() {
        if (mState != XRefreshViewState.STATE_READY) {
            // Released short of the threshold, the content springs back with no callback.
            animateTo(0);
        } else if (mPullDown) {
            mState = XRefreshViewState.STATE_REFRESHING;
            mHeaderCallBack.onStateRefreshing();
            // Stops at the header height so the header stays fully shown while refreshing.
            animateTo(mHeaderCallBack.getHeaderHeight());
            if (mListener != null) {
                mListener.onRefresh();
            }
        } else {
            mState = XRefreshViewState.STATE_LOADING;
            mFooterView.onStateRefreshing();
            animateTo(-mFooterView.getFooterHeight());
            if (mListener != null) {
                mListener.onLoadMore(false);
            }
        }
    }

    private void moveTo(int offset) {
        int delta = offset - mOffset;
        mOffset = offset;
        // Moves every child by the change instead of laying out again. mOffset is kept in step, so
        // a later onLayout places them the same way.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
    }

    private void animateTo(int offset) {
        if (mAnimator != null) {
            // A running animation is cancelled first, so two never drive the offset at once.
            mAnimator.cancel();
        }
        // Starts from the current offset, so it also works mid-pull or mid-animation.
        mAnimator = ValueAnimator.ofInt(mOffset, offset);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 刷新或加载完成后回到顶部，才能再次拉动
                if (mOffset == 0 && mState == XRefreshViewState.STATE_FINISHED) {
                    mState = XRefreshViewState.STATE_NORMAL;
                }
            }
        });
        mAnimator.start();
    }

    public interface XRefreshViewListener {
        void onRefresh();

        /**
         * @param isSilence 是否静默加载
         */
        void onLoadMore(boolean isSilence);
    }

    /**
     * Empty implementations, so a listener overrides only the callback it needs.
     */
    public static class SimpleXRefreshListener implements XRefreshViewListener {

        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
