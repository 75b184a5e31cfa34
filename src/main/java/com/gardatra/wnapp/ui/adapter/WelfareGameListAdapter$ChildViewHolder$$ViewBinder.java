/*
 * Binds the child row's nested gift list from its layout onto the holder's giftLv field, and
 * unbind clears that field so the holder stops pointing at the view.
 */
package com.gardatra.wnapp.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class WelfareGameListAdapter$ChildViewHolder$$ViewBinder<T extends WelfareGameListAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_welfare_gift_lv, "field 'giftLv'");
    target.giftLv = finder.castView(view, R.id.id_welfare_gift_lv, "field 'giftLv'");
  }

  @Override public void unbind(T target) {
    target.giftLv = null;
  }
}
