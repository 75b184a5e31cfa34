/*
 * Binds the name text, icon image and NoScrollGridView of a MaterialTab1ListAdapter row holder by
 * id for ButterKnife, and clears them on unbind.
 */
package com.gardatra.wnapp.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class MaterialTab1ListAdapter$MaterialViewHolder$$ViewBinder<T extends com.gardatra.wnapp.ui.adapter.MaterialTab1ListAdapter.MaterialViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order textName, imageView, noScrollGridView. A missing id fails with that
   * field's quoted name, and castView needs the grid id to point at a NoScrollGridView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.manterial_tab1_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.manterial_tab1_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.manterial_tab1_iv, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.manterial_tab1_iv, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.manterial_tab1_sys_gridview, "field 'noScrollGridView'");
    target.noScrollGridView = finder.castView(view, R.id.manterial_tab1_sys_gridview, "field 'noScrollGridView'");
  }

  @Override public void unbind(T target) {
    target.textName = null;
    target.imageView = null;
    target.noScrollGridView = null;
  }
}
