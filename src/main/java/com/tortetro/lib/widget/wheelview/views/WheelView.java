/*
 * Items from a WheelViewAdapter are built into an offscreen LinearLayout holding a window of rows
 * around currentItem. onMeasure sizes the view from that layout, and onDraw draws it translated so
 * the current row is centered, shifted by scrollingOffset. Drags pass through doScroll, which
 * advances currentItem each time the offset passes a row height and keeps the remainder. On
 * release, fling or justify animate a distance ending on a whole row through the same doScroll,
 * and finishScrolling clears the offset. setCurrentItem notifies changed listeners, and scroll
 * listeners hear the start and end of each scroll.
 */
package com.tortetro.lib.widget.wheelview.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.tortetro.lib.widget.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的选择轮，item 由 WheelViewAdapter 提供，当前项显示在中间两条线之间
 */
public class WheelView extends View {
    private static final int SCROLL_DURATION = 300;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private boolean isCyclic = false;

    /**
     * 只用来测量和绘制 item，不挂到窗口上
     */
    private LinearLayout itemsLayout;
    /**
     * While set, onMeasure and onDraw rebuild the item window before using it.
     */
    private boolean itemsDirty = true;
    /**
     * Average child height from the last layoutItems. It stays 0 until measured, which also
     * disables touch.
     */
    private int itemHeight;
    /**
     * 当前项偏离中心的距离，大于 0 表示向下拉（靠近前一项）
     */
    private int scrollingOffset;
    private boolean isScrollingPerformed;

    private float lastTouchedY;
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;
    private Scroller scroller;
    private ValueAnimator animator;
    private int lastAnimValue;
    private Paint linePaint;

    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        scroller = new Scroller(context);
        linePaint = new Paint();
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        itemsDirty = true;
        // The view's height depends on visibleItems, so a relayout is needed, not just a redraw.
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        itemsDirty = true;
        // Cycling changes which items fill the window but not the size, so a redraw is enough.
        invalidate();
    }

    /**
     * 换 adapter 后回到第一项
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = 0;
        scrollingOffset = 0;
        // Old children are dropped so views from the previous adapter are never passed to the new
        // one as convertView.
        itemsLayout.removeAllViews();
        itemsDirty = true;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 超出范围的 index 被忽略（循环时取模）
     */
    public void setCurrentItem(int index) {
        int count = viewAdapter.getItemsCount();
        if (isCyclic && count > 0) {
            // Wraps into 0..count-1, negatives included: with 12 items, -2 becomes 10 and 13
            // becomes 1.
            index = (index % count + count) % count;
        }
        // An unchanged index returns early, so listeners fire only on a real change, and before
        // the redraw.
        if (index < 0 || index >= count || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        itemsDirty = true;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * 取出当前项上下各 visibleItems / 2 + 1 个 item，放进 itemsLayout，旧的 view 拿来复用
     */
    private void buildItems() {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            old.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        itemsDirty = false;
        if (viewAdapter == null) {
            return;
        }
        // There is one extra row beyond the visible half on each side, to fill the edges while
        // scrolling. With 5 visible, half is 3 and the window holds 7 rows, currentItem-3 through
        // currentItem+3, with the current row at child 3.
        int half = visibleItems / 2 + 1;
        int count = viewAdapter.getItemsCount();
        for (int i = 0; i < half * 2 + 1; i++) {
            View convertView = i < old.size() ? old.get(i) : null;
            int index = currentItem - half + i;
            if (isCyclic && count > 0) {
                index = (index % count + count) % count;
            }
            // Outside the data in a non-cyclic wheel, blank rows keep the window length fixed, so
            // the current row stays at the same child index.
            View view = index >= 0 && index < count ? viewAdapter.getItem(index, convertView, itemsLayout)
                    : viewAdapter.getEmptyItem(convertView, itemsLayout);
            itemsLayout.addView(view);
        }
    }

    private void layoutItems(int width) {
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        int childCount = itemsLayout.getChildCount();
        // Rows are treated as equal in height: for example, 7 children measuring 280 px give 40 px
        // per row.
        itemHeight = childCount > 0 ? itemsLayout.getMeasuredHeight() / childCount : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemsDirty) {
            buildItems();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact width, the widest row decides it, within the limits of the spec.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            itemsLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = resolveSize(itemsLayout.getMeasuredWidth(), widthMeasureSpec);
        }
        layoutItems(width);
        // With 40 px rows and 5 visible, the wanted height is 200 px.
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewAdapter == null) {
            return;
        }
        if (itemsDirty) {
            buildItems();
        }
        // 文字大小等变化后重新测量
        if (itemsLayout.isLayoutRequested()) {
            layoutItems(getWidth());
        }
        // Child visibleItems / 2 + 1 is the current row, matching the window built in buildItems.
        View current = itemsLayout.getChildAt(visibleItems / 2 + 1);
        canvas.save();
        // Shifts the layout so the current row's center lands on the view's center. For example,
        // height 200, child top 120 and child height 40 give 100 - 140 = -40, plus scrollingOffset
        // while moving.
        canvas.translate(0, getHeight() / 2 - (current.getTop() + current.getHeight() / 2) + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();

        // The two lines frame one row height around the center, at 80 and 120 for the numbers
        // above.
        int top = (getHeight() - itemHeight) / 2;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data or no measured row height there is nothing to scroll, and returning false
        // leaves the touch unconsumed.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0 || itemHeight == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or settle animation; that animation's cancel flag
                // keeps it from ending the scroll.
                if (animator != null) {
                    animator.cancel();
                }
                lastTouchedY = event.getY();
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                // Keeps the parent from intercepting the rest of the gesture, so vertical drags
                // stay with the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                int distance = (int) (event.getY() - lastTouchedY);
                if (distance != 0) {
                    // Only the whole pixels moved are consumed, so fractional motion accumulates
                    // instead of being lost.
                    lastTouchedY += distance;
                    startScrolling();
                    doScroll(distance);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    fling(velocity);
                } else {
                    justify();
                }
                break;
        }
        return true;
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        scrollingOffset = 0;
        // The flag makes scroll listeners hear exactly one finish for each start.
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * 移动 delta 像素，每移过一个 item 的高度就换一次当前项
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int count = viewAdapter.getItemsCount();
        // A positive offset means the content is pulled down, so steps are subtracted to move
        // toward earlier rows. With 40 px rows, an offset of 95 gives 2 steps and leaves 15.
        int steps = scrollingOffset / itemHeight;
        int pos = currentItem - steps;
        if (!isCyclic) {
            // Without cycling, the position is clamped to the ends and steps is cut to what was
            // actually moved, so the leftover offset stays consistent.
            if (pos < 0) {
                steps = currentItem;
                pos = 0;
            } else if (pos >= count) {
                steps = currentItem - count + 1;
                pos = count - 1;
            }
        }
        // Captured before setCurrentItem, because listeners run inside it and may reset
        // scrollingOffset, as setViewAdapter does.
        int offset = scrollingOffset;
        setCurrentItem(pos);
        scrollingOffset = offset - steps * itemHeight;
        // 不循环时两端不能再拉
        if (!isCyclic && (currentItem == 0 && scrollingOffset > 0
                || currentItem == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
        }
        invalidate();
    }

    /**
     * 惯性滚动，停在某一项上
     */
    private void fling(int velocity) {
        int count = viewAdapter.getItemsCount();
        // Bounds are total travel in pixels: max brings item 0 to the center and min the last
        // item. Cyclic wheels use half of Integer.MAX_VALUE to leave room for adding the offset.
        int min = isCyclic ? -Integer.MAX_VALUE / 2 : (currentItem - count + 1) * itemHeight - scrollingOffset;
        int max = isCyclic ? Integer.MAX_VALUE / 2 : currentItem * itemHeight - scrollingOffset;
        // The Scroller only computes the fling's end point and duration. It is stopped right away,
        // and a ValueAnimator performs the motion.
        scroller.fling(0, 0, 0, velocity, 0, 0, min, max);
        int distance = scroller.getFinalY();
        int duration = scroller.getDuration();
        scroller.forceFinished(true);
        // Rounds the total to whole rows so the wheel stops on one. For example, offset 10 and a
        // fling end of 130 with 40 px rows give 140 / 40 = 3.5, rounded to 4, so the distance is
        // 160 - 10 = 150 px.
        distance = Math.round((scrollingOffset + distance) / (float) itemHeight) * itemHeight - scrollingOffset;
        animateScroll(distance, duration);
    }

    /**
     * 松手后滚到最近的一项
     */
    private void justify() {
        int distance = -scrollingOffset;
        // More than half a row away snaps to the neighbour. With 40 px rows, offset 25 moves +15
        // to 40, which doScroll turns into one step back; offset 15 moves -15 to 0.
        if (scrollingOffset > itemHeight / 2) {
            distance = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2) {
            distance = -itemHeight - scrollingOffset;
        }
        if (distance == 0) {
            finishScrolling();
        } else {
            animateScroll(distance, SCROLL_DURATION);
        }
    }

    private void animateScroll(int distance, int duration) {
        lastAnimValue = 0;
        // Animates from 0 to the distance and feeds each frame's difference from the previous
        // value to doScroll, so animated and dragged motion share one path.
        animator = ValueAnimator.ofInt(0, distance);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                doScroll(value - lastAnimValue);
                lastAnimValue = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // Android calls onAnimationEnd after a cancel as well. The flag keeps a cancelled
                // run from finishing the scroll while a new touch is moving the wheel.
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    finishScrolling();
                }
            }
        });
        animator.start();
    }
}
