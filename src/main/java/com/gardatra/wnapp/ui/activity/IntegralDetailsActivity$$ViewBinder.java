/*
 * Binds the record list view of an IntegralDetailsActivity into taskLv in bind and sets it back to
 * null in unbind; no listeners are attached.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class IntegralDetailsActivity$$ViewBinder<T extends IntegralDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_integral_detail_lv, "field 'taskLv'");
    target.taskLv = finder.<ListView>castView(view, R.id.id_integral_detail_lv, "field 'taskLv'");
  }

  @Override public void unbind(T target) {
    target.taskLv = null;
  }
}
