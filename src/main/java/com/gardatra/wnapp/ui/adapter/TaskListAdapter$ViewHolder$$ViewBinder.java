/*
 * Assigns the icon, title, points and status views of a TaskListAdapter.ViewHolder from a task
 * row, and nulls them on unbind.
 */
package com.gardatra.wnapp.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class TaskListAdapter$ViewHolder$$ViewBinder<T extends com.gardatra.wnapp.ui.adapter.TaskListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_task_iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.id_item_task_iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.id_item_task_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.id_item_task_title_tv, "field 'titleTv'");
    // The points view and the status view are looked up the same way; a missing id stops binding
    // with an error naming the field.
    view = finder.findRequiredView(source, R.id.id_item_task_integral_tv, "field 'integralTv'");
    target.integralTv = finder.castView(view, R.id.id_item_task_integral_tv, "field 'integralTv'");
    view = finder.findRequiredView(source, R.id.id_item_task_status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.id_item_task_status_tv, "field 'statusTv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the four fields releases the row; getView must not use a holder after this until it
    // is bound again.
    target.iv = null;
    target.titleTv = null;
    target.integralTv = null;
    target.statusTv = null;
  }
}
