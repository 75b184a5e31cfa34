/*
 * Binds the description text view of a DescActivity into descTv when bind runs and sets it back to
 * null in unbind; no click listeners are attached.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class DescActivity$$ViewBinder<T extends DescActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_desc_tv, "field 'descTv'");
    target.descTv = finder.<TextView>castView(view, R.id.id_desc_tv, "field 'descTv'");
  }

  @Override public void unbind(T target) {
    target.descTv = null;
  }
}
