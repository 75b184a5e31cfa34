/*
 * Binds the single text field of a MaterialTabGridVAdapter row holder to id_material_list_tv for
 * ButterKnife and clears it on unbind. Binding fails with the quoted field name if the layout
 * lacks that id.
 */
package com.gardatra.wnapp.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class MaterialTabGridVAdapter$MaterialViewHolder$$ViewBinder<T extends com.gardatra.wnapp.ui.adapter.MaterialTabGridVAdapter.MaterialViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_material_list_tv, "field 'text'");
    target.text = finder.castView(view, R.id.id_material_list_tv, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
