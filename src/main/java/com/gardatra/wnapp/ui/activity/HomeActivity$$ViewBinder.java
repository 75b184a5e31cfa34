/*
 * Connects a HomeActivity to its layout: bind stores the pager in pageContainer and gives each of
 * the four bottom tab views its own debounced listener. Every listener calls onTabBtnClick with
 * the clicked view, so the activity tells the tabs apart by view id. unbind only clears
 * pageContainer, because the tab views are never kept in fields.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortetro.lib.widget.DisabledScrollViewPager;
import com.gardatra.wnapp.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.page_container, "field 'pageContainer'");
    target.pageContainer = finder.<DisabledScrollViewPager>castView(view, R.id.page_container, "field 'pageContainer'");
    view = finder.findRequiredView(source, R.id.home_main_tv, "method 'onTabBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // p0 is the clicked tab view; onTabBtnClick switches on its id, so passing it through is
      // what selects the matching page.
      @Override public void doClick(View p0) {
        target.onTabBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_welfare_tv, "method 'onTabBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_data_tv, "method 'onTabBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_me_tv, "method 'onTabBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabBtnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.pageContainer = null;
  }
}
