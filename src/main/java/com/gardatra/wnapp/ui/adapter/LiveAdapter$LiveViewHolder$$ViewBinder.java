/*
 * Binds the title, game and image views of a LiveAdapter row holder by id for ButterKnife, and
 * nulls them on unbind.
 */
package com.gardatra.wnapp.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class LiveAdapter$LiveViewHolder$$ViewBinder<T extends com.gardatra.wnapp.ui.adapter.LiveAdapter.LiveViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView stops binding at the first id missing from the row layout, with the quoted
   * field name in the error. castView turns the found view into the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_live_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.id_live_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.id_item_live_game_tv, "field 'gameTv'");
    target.gameTv = finder.castView(view, R.id.id_item_live_game_tv, "field 'gameTv'");
    view = finder.findRequiredView(source, R.id.id_item_live_iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.id_item_live_iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.gameTv = null;
    target.iv = null;
  }
}
