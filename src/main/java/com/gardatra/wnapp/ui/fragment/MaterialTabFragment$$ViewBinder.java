/*
 * Binds the tab's list view and its refresh wrapper onto a MaterialTabFragment through required id
 * lookups, and nulls both on unbind so the fragment drops the views.
 */
package com.gardatra.wnapp.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tortetro.lib.widget.xrefreshview.XRefreshView;
import com.gardatra.wnapp.R;

public class MaterialTabFragment$$ViewBinder<T extends com.gardatra.wnapp.ui.fragment.MaterialTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_manterial_nlv, "field 'materialLv'");
    target.materialLv = finder.castView(view, R.id.id_item_manterial_nlv, "field 'materialLv'");
    view = finder.findRequiredView(source, R.id.id_material_tab_xrv, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.id_material_tab_xrv, "field 'xRefreshView'");
  }

  @Override
  public void unbind(T target) {
    target.materialLv = null;
    target.xRefreshView = null;
  }
}
