package com.gardatra.wnapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

/**
 * Binder for BirthdayActivity. bind assigns the date label and sends debounced clicks on the
 * birthday row to showTime. findRequiredView fails if either id is absent. unbind clears only
 * dateTv, and the row listener stays attached.
 */
public class BirthdayActivity$$ViewBinder<T extends BirthdayActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_birthday_date_tv,
                "field 'dateTv'");
        target.dateTv = finder.castView(view, R.id.id_birthday_date_tv,
                "field 'dateTv'");
        view = finder.findRequiredView(source, R.id.id_birthday_rl,
                "method 'showTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTime();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.dateTv = null;
    }
}
