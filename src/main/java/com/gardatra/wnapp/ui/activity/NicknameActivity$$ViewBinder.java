/*
 * Binds NicknameActivity's nickname input from the layout, failing if the id is absent, and clears
 * that field on unbind; no click handlers are wired here.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class NicknameActivity$$ViewBinder<T extends NicknameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_nickname_cet, "field 'nickNameCet'");
    target.nickNameCet = finder.castView(view, R.id.id_nickname_cet, "field 'nickNameCet'");
  }

  @Override public void unbind(T target) {
    target.nickNameCet = null;
  }
}
