/*
 * Binds the four TextView fields of an IntegralDetailAdapter row holder to their ids for
 * ButterKnife, and clears them again on unbind.
 */
package com.gardatra.wnapp.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class IntegralDetailAdapter$ViewHolder$$ViewBinder<T extends com.gardatra.wnapp.ui.adapter.IntegralDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids fails here, with the
   * quoted field name in the message, instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_integral_detail_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.id_item_integral_detail_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.id_item_integral_detail_integral_tv, "field 'integralTv'");
    target.integralTv = finder.castView(view, R.id.id_item_integral_detail_integral_tv, "field 'integralTv'");
    // dateTv takes the view with the plain id_item_integral_detail_tv id.
    view = finder.findRequiredView(source, R.id.id_item_integral_detail_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.id_item_integral_detail_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.id_item_integral_detail_left_tv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.id_item_integral_detail_left_tv, "field 'leftTv'");
  }

  /**
   * Setting each field to null drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.integralTv = null;
    target.dateTv = null;
    target.leftTv = null;
  }
}
