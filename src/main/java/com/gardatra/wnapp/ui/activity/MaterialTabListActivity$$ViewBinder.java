/*
 * Binds the list view of the material tab list screen into the activity's mLv field. If the view
 * is missing, binding fails with the quoted description, and unbind clears the field.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class MaterialTabListActivity$$ViewBinder<T extends MaterialTabListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_materialtablist_name_nlv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.id_item_materialtablist_name_nlv, "field 'mLv'");
  }

  @Override public void unbind(T target) {
    target.mLv = null;
  }
}
