package com.gardatra.wnapp.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

/**
 * Binds the four holder fields to their ids with required lookups, so a missing id fails binding
 * and names the field.
 */
public class StrategyTabListAdapter$StrategyViewHolder$$ViewBinder<T extends com.gardatra.wnapp.ui.adapter.StrategyTabListAdapter.StrategyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_strategy_iv, "field 'iconIv'");
    target.iconIv = finder.castView(view, R.id.id_item_strategy_iv, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.id_item_strategy_title_tv, "field 'desc1'");
    target.desc1 = finder.castView(view, R.id.id_item_strategy_title_tv, "field 'desc1'");
    view = finder.findRequiredView(source, R.id.id_item_strategy_content_tv, "field 'desc2'");
    target.desc2 = finder.castView(view, R.id.id_item_strategy_content_tv, "field 'desc2'");
    view = finder.findRequiredView(source, R.id.id_item_strategy_time_tv, "field 'desc3'");
    target.desc3 = finder.castView(view, R.id.id_item_strategy_time_tv, "field 'desc3'");
  }

  /**
   * Clears the same four fields that bind fills.
   */
  @Override
  public void unbind(T target) {
    target.iconIv = null;
    target.desc1 = null;
    target.desc2 = null;
    target.desc3 = null;
  }
}
