/*
 * Binds and releases the six view fields of an ActiveListAdapter row holder, looking each one up
 * by its id in the row layout when the holder's constructor calls ButterKnife.bind.
 */
package com.gardatra.wnapp.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class ActiveListAdapter$ActiveViewHolder$$ViewBinder<T extends com.gardatra.wnapp.ui.adapter.ActiveListAdapter.ActiveViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is fetched with findRequiredView, which fails instead of returning null when the id
   * is absent from the inflated row. castView then converts the view to the field's declared type.
   * The quoted string names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_active_iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.id_item_active_iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.id_item_active_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.id_item_active_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.id_item_active_desc_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.id_item_active_desc_tv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.id_item_active_watch_tv, "field 'watchTv'");
    target.watchTv = finder.castView(view, R.id.id_item_active_watch_tv, "field 'watchTv'");
    view = finder.findRequiredView(source, R.id.id_item_active_join_tv, "field 'joinTv'");
    target.joinTv = finder.castView(view, R.id.id_item_active_join_tv, "field 'joinTv'");
    // The dateTv field takes the view with the time id, so the date text appears in the layout's
    // time slot.
    view = finder.findRequiredView(source, R.id.id_item_active_time_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.id_item_active_time_tv, "field 'dateTv'");
  }

  /**
   * Nulls each field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.iv = null;
    target.titleTv = null;
    target.descTv = null;
    target.watchTv = null;
    target.joinTv = null;
    target.dateTv = null;
  }
}
