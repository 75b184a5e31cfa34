/*
 * Bottom-anchored dialog with year, month and day wheels. The wheels hold zero-based indices,
 * which are converted in setDate and in onClick: year index 0 is START_YEAR, and month and day
 * index 0 is 1. Year and month changes reach onChanged, which rebuilds the day wheel to the chosen
 * month's length. The confirm button reports the picked values as strings to OnBirthListener, then
 * the dialog closes.
 */
package com.tortetro.lib.widget.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.tortetro.lib.R;
import com.tortetro.lib.widget.wheelview.adapters.AbstractWheelTextAdapter;
import com.tortetro.lib.widget.wheelview.views.OnWheelChangedListener;
import com.tortetro.lib.widget.wheelview.views.WheelView;

import java.util.Calendar;

/**
 * 选择生日：年、月、日三个滚轮，从底部弹出
 */
public class ChangeBirthDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {
    private static final int START_YEAR = 1950;
    private static final int TEXT_SIZE = 18;

    private WheelView yearWv;
    private WheelView monthWv;
    private WheelView dayWv;
    private OnBirthListener onBirthListener;

    public ChangeBirthDialog(Context context) {
        super(context, R.style.WidgetDialogStyle);
        setContentView(R.layout.wheel_dialog_birth);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        yearWv = (WheelView) findViewById(R.id.wheel_birth_year_wv);
        monthWv = (WheelView) findViewById(R.id.wheel_birth_month_wv);
        dayWv = (WheelView) findViewById(R.id.wheel_birth_day_wv);
        findViewById(R.id.wheel_birth_cancel_tv).setOnClickListener(this);
        findViewById(R.id.wheel_birth_sure_tv).setOnClickListener(this);

        int endYear = Calendar.getInstance().get(Calendar.YEAR);
        // The count covers START_YEAR through the current year inclusive, so the last index is the
        // current year.
        yearWv.setViewAdapter(new NumberAdapter(context, START_YEAR, endYear - START_YEAR + 1));
        monthWv.setViewAdapter(new NumberAdapter(context, 1, 12));
        yearWv.addChangingListener(this);
        monthWv.addChangingListener(this);
        // Both wheels start at index 0, so the first day wheel holds January 1950's 31 days.
        updateDays();
    }

    /**
     * 月份从 1 开始；超出范围的年份保持在第一项
     */
    public void setDate(int year, int month, int day) {
        // Year and month are set before day because each of their changes rebuilds the day wheel.
        // A day set first, such as 31 while a 28-day February is shown, would be out of range and
        // ignored.
        yearWv.setCurrentItem(year - START_YEAR);
        monthWv.setCurrentItem(month - 1);
        dayWv.setCurrentItem(day - 1);
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        updateDays();
    }

    /**
     * 按当前年月重设日的天数，已选的日超出时取当月最后一天
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are zero-based, so the month wheel index is used directly. Day 1 exists
        // in every month.
        calendar.set(START_YEAR + yearWv.getCurrentItem(), monthWv.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = dayWv.getCurrentItem();
        dayWv.setViewAdapter(new NumberAdapter(getContext(), 1, days));
        // The previous day is kept when it fits, otherwise clamped: index 30 (day 31) moving to a
        // 28-day February becomes index 27, the 28th.
        dayWv.setCurrentItem(Math.min(day, days - 1));
    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm both dismiss; only confirm reports, and only when a listener is set.
        if (v.getId() == R.id.wheel_birth_sure_tv && onBirthListener != null) {
            onBirthListener.onClick(String.valueOf(START_YEAR + yearWv.getCurrentItem()),
                    String.valueOf(monthWv.getCurrentItem() + 1), String.valueOf(dayWv.getCurrentItem() + 1));
        }
        dismiss();
    }

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }

    /**
     * 从 start 开始的 count 个连续数字
     */
    private static class NumberAdapter extends AbstractWheelTextAdapter {
        private int start;
        private int count;

        NumberAdapter(Context context, int start, int count) {
            // Current and other items both get TEXT_SIZE, so no item is enlarged.
            super(context, R.layout.wheel_item_birth, 0, 0, TEXT_SIZE, TEXT_SIZE);
            this.start = start;
            this.count = count;
        }

        @Override
        public int getItemsCount() {
            return count;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return String.valueOf(start + index);
        }
    }
}
