/*
 * Binder for AboutActivity. bind looks up the version label and assigns it, then sends the
 * check-version button's debounced clicks to checkVersion. findRequiredView fails if either id is
 * missing from the source. unbind clears only the label reference.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_about_version_tv,
                "field 'versionTv'");
        target.versionTv = finder.castView(view, R.id.id_about_version_tv,
                "field 'versionTv'");
        view = finder.findRequiredView(source, R.id.id_about_check_version_btn,
                "method 'checkVersion'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // makes only one presenter request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkVersion();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.versionTv = null;
    }
}
