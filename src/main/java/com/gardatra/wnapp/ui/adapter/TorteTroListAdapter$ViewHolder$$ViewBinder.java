/*
 * Assigns a game row's icon, title, description, download button and website button to a
 * TorteTroListAdapter.ViewHolder, and nulls all five on unbind.
 */
package com.gardatra.wnapp.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class TorteTroListAdapter$ViewHolder$$ViewBinder<T extends com.gardatra.wnapp.ui.adapter.TorteTroListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the row lacks the id; castView
    // returns the view as the field's type, here ImageView or TextView.
    view = finder.findRequiredView(source, R.id.id_item_snail_game_iv, "field 'iconIv'");
    target.iconIv = finder.castView(view, R.id.id_item_snail_game_iv, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.id_item_snail_game_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.id_item_snail_game_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.id_item_snail_game_desc_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.id_item_snail_game_desc_tv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.id_item_snail_game_download_btn, "field 'downloadBtn'");
    target.downloadBtn = finder.castView(view, R.id.id_item_snail_game_download_btn, "field 'downloadBtn'");
    view = finder.findRequiredView(source, R.id.id_item_snail_game_website_btn, "field 'websiteBtn'");
    target.websiteBtn = finder.castView(view, R.id.id_item_snail_game_website_btn, "field 'websiteBtn'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder holds no views and must be bound again before getView uses it.
    target.iconIv = null;
    target.titleTv = null;
    target.descTv = null;
    target.downloadBtn = null;
    target.websiteBtn = null;
  }
}
