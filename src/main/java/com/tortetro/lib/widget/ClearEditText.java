/*
 * An EditText that puts a clear icon in the right compound-drawable slot whenever it has focus and
 * text, and empties the field when a touch is released over that icon. Text changes and focus
 * changes both call updateClearIcon, which leaves the left, top and bottom drawables as they are.
 */
package com.tortetro.lib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 右侧带清除图标的 EditText：有焦点且有内容时显示，点击清空
 */
public class ClearEditText extends EditText {
    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses the platform close icon.
        mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // setCompoundDrawables draws a drawable at its existing bounds, so the icon needs bounds.
        // Here they are a square as wide as the text size in pixels.
        mClearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // 父类构造时 setText 就会调到这里
        if (mClearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        // Slot 2 is the right drawable. Passing null there hides the icon.
        setCompoundDrawables(drawables[0], drawables[1],
                hasFocus() && length() > 0 ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon counts as hit when the release point falls inside the right total padding,
        // which includes the compound drawable. The event is still passed on to EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            // setText calls onTextChanged, which hides the icon again because the length is now 0.
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
