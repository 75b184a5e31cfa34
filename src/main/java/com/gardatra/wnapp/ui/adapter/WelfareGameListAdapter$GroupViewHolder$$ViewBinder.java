/*
 * Looks up the three views of a game header row: the icon, the game name text and the link text.
 * Each is cast to its holder field's type and assigned. unbind nulls all three so a released
 * holder keeps no views.
 */
package com.gardatra.wnapp.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class WelfareGameListAdapter$GroupViewHolder$$ViewBinder<T extends WelfareGameListAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, and the quoted field name is the label the library uses in its
    // error when the id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.id_welfare_list_game_iv, "field 'gameIv'");
    target.gameIv = finder.castView(view, R.id.id_welfare_list_game_iv, "field 'gameIv'");
    view = finder.findRequiredView(source, R.id.id_item_welfare_game_tv, "field 'gameNameTv'");
    target.gameNameTv = finder.castView(view, R.id.id_item_welfare_game_tv, "field 'gameNameTv'");
    view = finder.findRequiredView(source, R.id.id_item_welfare_go_tv, "field 'gotoNetTv'");
    target.gotoNetTv = finder.castView(view, R.id.id_item_welfare_go_tv, "field 'gotoNetTv'");
  }

  /**
   * Clears every field that bind set, in the same set of three.
   */
  @Override public void unbind(T target) {
    target.gameIv = null;
    target.gameNameTv = null;
    target.gotoNetTv = null;
  }
}
