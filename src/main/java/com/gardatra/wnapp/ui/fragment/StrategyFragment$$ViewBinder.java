/*
 * Binds StrategyFragment's two tab TextViews and their container. Each tab is stored in its field
 * and given a debounced click listener that calls onTabBtnClick with the clicked view, and unbind
 * clears the three fields.
 */
package com.gardatra.wnapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class StrategyFragment$$ViewBinder<T extends com.gardatra.wnapp.ui.fragment.StrategyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.strategy_9yin_tab, "field 'yinTv' and method 'onTabBtnClick'");
    target.yinTv = finder.castView(view, R.id.strategy_9yin_tab, "field 'yinTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // castParam casts the clicked view to TextView for onTabBtnClick; the quoted names
          // identify the listener and the handler parameter in the error raised if that cast
          // fails.
          target.onTabBtnClick(
            finder.<TextView>castParam(p0, "doClick", 0, "onTabBtnClick", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.strategy_panda_tab, "field 'pandaTv' and method 'onTabBtnClick'");
    target.pandaTv = finder.castView(view, R.id.strategy_panda_tab, "field 'pandaTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTabBtnClick(
            finder.<TextView>castParam(p0, "doClick", 0, "onTabBtnClick", 0));
        }
      });
    // layout_tab is bound as a field only, with no listener attached.
    view = finder.findRequiredView(source, R.id.strategy_home_tab_icons, "field 'layout_tab'");
    target.layout_tab = finder.castView(view, R.id.strategy_home_tab_icons, "field 'layout_tab'");
  }

  @Override public void unbind(T target) {
    target.yinTv = null;
    target.pandaTv = null;
    target.layout_tab = null;
  }
}
