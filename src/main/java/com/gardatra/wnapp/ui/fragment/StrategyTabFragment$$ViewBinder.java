/*
 * Attaches StrategyTabFragment's list view and refresh view to their ids in the inflated layout,
 * and clears both fields again on unbind.
 */
package com.gardatra.wnapp.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tortetro.lib.widget.xrefreshview.XRefreshView;
import com.gardatra.wnapp.R;

public class StrategyTabFragment$$ViewBinder<T extends StrategyTabFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent, naming the field in its message, so the layout
   * must carry both views before the fragment uses them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_strategy_nlv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.id_item_strategy_nlv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.id_strategy_tab_xrv, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.id_strategy_tab_xrv, "field 'xRefreshView'");
  }

  @Override public void unbind(T target) {
    target.mLv = null;
    target.xRefreshView = null;
  }
}
