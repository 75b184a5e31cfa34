/*
 * Binds the grid view with id id_snail_game_gv into the activity's gameGv field, failing if the
 * view is missing, and sets the field back to null on unbind.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class TorteTroListActivity$$ViewBinder<T extends com.gardatra.wnapp.ui.activity.TorteTroListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_snail_game_gv, "field 'gameGv'");
    target.gameGv = finder.castView(view, R.id.id_snail_game_gv, "field 'gameGv'");
  }

  @Override public void unbind(T target) {
    target.gameGv = null;
  }
}
