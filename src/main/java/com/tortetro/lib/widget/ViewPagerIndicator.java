/*
 * A tab bar for a ViewPager. setTabItemTitles fills it with equal-width TextViews that each select
 * their page on click. setViewPager links the pager, registers a page listener and selects the
 * starting page. The listener stores the scroll position and fraction, which dispatchDraw uses to
 * draw a line under the tabs that slides with the pager, and onPageSelected recolours the titles.
 * Call setTabItemTitles before setViewPager, because highlighting only touches tabs that already
 * exist.
 */
package com.tortetro.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetro.lib.R;

import java.util.List;

/**
 * ViewPager 的标签栏：等宽的标题，点击切换页面，选中的标题高亮，下方指示线随页面滑动。
 */
public class ViewPagerIndicator extends LinearLayout {

    /**
     * Null until setViewPager is called, so tab clicks before then do nothing.
     */
    private ViewPager mViewPager;

    private Paint mPaint;

    private int mLineHeight;    // 指示线高度 3dp

    /**
     * Index of the page at the left of the current scroll. Together with mOffset it positions the
     * line.
     */
    private int mPosition;

    /**
     * Fraction from 0 to 1 scrolled past mPosition toward the next page.
     */
    private float mOffset;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(R.color.vpi_line));
        mLineHeight = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setTabItemTitles(List<String> titles) {
        // Replacing the titles drops the old tabs. The new tabs all start in the normal colour
        // until the next highlight call.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(getResources().getColor(R.color.vpi_text_normal));
            tv.setText(titles.get(i));
            final int index = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    }
                }
            });
            // A width of 0 with weight 1 gives each tab an equal share of the bar's width.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * 关联 ViewPager 并选中 pos 页；标题须先由 setTabItemTitles 设置
     */
    public void setViewPager(ViewPager viewPager, int pos) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        viewPager.setCurrentItem(pos);
        // Sets the line state directly so it is drawn under pos right away, without waiting for a
        // scroll callback.
        mPosition = pos;
        mOffset = 0;
        highlight(pos);
        invalidate();
    }

    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            // Only the selected index gets the selected colour, and every other tab is reset to
            // normal.
            tv.setTextColor(getResources().getColor(i == position ? R.color.vpi_text_selected : R.color.vpi_text_normal));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With no tabs there is no width to divide, so no line is drawn.
        if (getChildCount() == 0) {
            return;
        }
        // 指示线在选中标签下方，随滑动偏移
        float tabWidth = (float) getWidth() / getChildCount();
        // Example: a width of 900 with 3 tabs gives 300 per tab. On page 1 scrolled 0.5 toward
        // page 2, left is 300 * 1.5 = 450, so the line spans 450 to 750.
        float left = tabWidth * (mPosition + mOffset);
        // Drawn after the children, so the line sits on top of them in the bottom mLineHeight
        // pixels.
        canvas.drawRect(left, getHeight() - mLineHeight, left + tabWidth, getHeight(), mPaint);
    }
}
