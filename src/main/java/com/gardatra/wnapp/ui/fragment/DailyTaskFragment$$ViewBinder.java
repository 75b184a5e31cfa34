/*
 * Connects a DailyTaskFragment to its layout: bind looks up the required list view by id and
 * stores it in the target's taskLv field, and unbind sets that field back to null.
 */
package com.gardatra.wnapp.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class DailyTaskFragment$$ViewBinder<T extends DailyTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_service_line_lv, "field 'taskLv'");
    target.taskLv = finder.castView(view, R.id.id_service_line_lv, "field 'taskLv'");
  }

  @Override public void unbind(T target) {
    target.taskLv = null;
  }
}
