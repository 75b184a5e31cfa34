/*
 * A TextView showing an integer that can count to a new value over one second. A ValueAnimator
 * rewrites the text on every frame.
 */
package com.tortetro.lib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示数字的 TextView，可从当前数值滚动到新数值
 */
public class AnimTextView extends TextView {
    private static final int DURATION = 1000;
    /**
     * Holds only the latest animation, so the next setText can cancel it.
     */
    private ValueAnimator mAnimator;

    public AnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param text    数字
     * @param animate true 时从当前数值滚动到 text
     */
    public void setText(String text, boolean animate) {
        if (mAnimator != null) {
            // Cancels any earlier run first so it cannot overwrite the new text.
            mAnimator.cancel();
        }
        if (!animate) {
            setText(text);
            return;
        }
        int from = 0;
        try {
            // Starts from the number currently shown. Non-numeric text starts the count at 0.
            from = Integer.parseInt(getText().toString());
        } catch (NumberFormatException e) {
            // 当前不是数字时从 0 开始
        }
        // When animate is true, text must parse as an int or parseInt throws. Example: from 5 to
        // 20, the text steps through the values from 5 to 20 over 1000 ms.
        mAnimator = ValueAnimator.ofInt(from, Integer.parseInt(text));
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        mAnimator.start();
    }
}
