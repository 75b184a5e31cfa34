/*
 * Binder for ChoseSexActivity. bind assigns both checkmark images and sends debounced clicks on
 * both gender rows to choseSex. findRequiredView fails if any of the four ids is absent. unbind
 * clears the two image references.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class ChoseSexActivity$$ViewBinder<T extends ChoseSexActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_chose_sex_man_iv,
                "field 'manIv'");
        target.manIv = finder.castView(view, R.id.id_chose_sex_man_iv, "field 'manIv'");
        view = finder.findRequiredView(source, R.id.id_chose_sex_female_iv,
                "field 'femaleIv'");
        target.femaleIv = finder.castView(view, R.id.id_chose_sex_female_iv,
                "field 'femaleIv'");
        view = finder.findRequiredView(source, R.id.id_chose_sex_man_rl,
                "method 'choseSex'");
        // Both rows share one handler and pass the clicked row itself. choseSex then tells them
        // apart by its id, id_chose_sex_man_rl or id_chose_sex_female_rl, which are exactly the
        // switch cases there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choseSex(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_chose_sex_female_rl,
                "method 'choseSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choseSex(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.manIv = null;
        target.femaleIv = null;
    }
}
