/*
 * Binds the one name TextView of a MaterialTabListAdapter row holder by id for ButterKnife and
 * nulls it on unbind. Binding fails with the quoted field name if the row layout lacks
 * id_item_materialtablist_name.
 */
package com.gardatra.wnapp.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class MaterialTabListAdapter$MaterialViewHolder$$ViewBinder<T extends com.gardatra.wnapp.ui.adapter.MaterialTabListAdapter.MaterialViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_materialtablist_name, "field 'text'");
    target.text = finder.castView(view, R.id.id_item_materialtablist_name, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
