/*
 * Fills a NewGiftAdapter.ViewHolder's icon, title and game views from the ids in a row view, and
 * clears them again on unbind.
 */
package com.gardatra.wnapp.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class NewGiftAdapter$ViewHolder$$ViewBinder<T extends com.gardatra.wnapp.ui.adapter.NewGiftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the row lacks the id and puts the quoted field name in its
    // message; castView then returns the view as the field's type.
    view = finder.findRequiredView(source, R.id.id_new_gift_iv, "field 'iconIv'");
    target.iconIv = finder.castView(view, R.id.id_new_gift_iv, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.id_new_gift_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.id_new_gift_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.id_new_gift_game_tv, "field 'gameTv'");
    target.gameTv = finder.castView(view, R.id.id_new_gift_game_tv, "field 'gameTv'");
  }

  @Override
  public void unbind(T target) {
    // Unbind drops all three view references, so the holder no longer keeps the row alive.
    target.iconIv = null;
    target.titleTv = null;
    target.gameTv = null;
  }
}
