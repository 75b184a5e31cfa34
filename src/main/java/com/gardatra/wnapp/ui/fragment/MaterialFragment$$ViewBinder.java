/*
 * Binds the material screen's two tab labels and their container row onto a MaterialFragment, and
 * routes clicks on either label to onTabBtnClick. The lookups are required, so a layout missing
 * any of the three ids fails during bind. unbind clears the same three fields.
 */
package com.gardatra.wnapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class MaterialFragment$$ViewBinder<T extends com.gardatra.wnapp.ui.fragment.MaterialFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.material_9yin_tab, "field 'yinTv' and method 'onTabBtnClick'");
    target.yinTv = finder.castView(view, R.id.material_9yin_tab, "field 'yinTv'");
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run two
    // fragment replacements.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView, which is the parameter type
        // onTabBtnClick expects.
        target.onTabBtnClick(finder.<TextView>castParam(p0, "doClick", 0, "onTabBtnClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.material_panda_tab, "field 'pandaTv' and method 'onTabBtnClick'");
    target.pandaTv = finder.castView(view, R.id.material_panda_tab, "field 'pandaTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabBtnClick(finder.<TextView>castParam(p0, "doClick", 0, "onTabBtnClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.material_home_tab_icons, "field 'layout_tab'");
    target.layout_tab = finder.castView(view, R.id.material_home_tab_icons, "field 'layout_tab'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field leaves the fragment holding no views once its view is torn down.
    target.yinTv = null;
    target.pandaTv = null;
    target.layout_tab = null;
  }
}
