/*
 * Assigns the four views of a StrategyTabListAdapter.StrategyViewHolder from the ids in a row
 * view, and sets them back to null on unbind.
 */
package com.gardatra.wnapp.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class StrategyTabListAdapter$StrategyViewHolder$$ViewBinder<T extends com.gardatra.wnapp.ui.adapter.StrategyTabListAdapter.StrategyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at once if the layout lacks the id, naming the field in the message, so a
    // renamed id shows up when the row is first bound rather than later at setText.
    view = finder.findRequiredView(source, R.id.id_item_strategy_iv, "field 'iconIv'");
    target.iconIv = finder.castView(view, R.id.id_item_strategy_iv, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.id_item_strategy_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.id_item_strategy_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.id_item_strategy_content_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.id_item_strategy_content_tv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.id_item_strategy_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.id_item_strategy_time_tv, "field 'timeTv'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder's fields are null and must not be used until the holder is bound
    // again.
    target.iconIv = null;
    target.titleTv = null;
    target.descTv = null;
    target.timeTv = null;
  }
}
