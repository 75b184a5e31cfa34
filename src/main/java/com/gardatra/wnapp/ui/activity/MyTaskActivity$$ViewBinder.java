/*
 * Fills MyTaskActivity's bound fields from the inflated views and routes two clicks to its
 * methods; unbind clears the three view fields so the activity no longer holds them. Each lookup
 * fails if its id is missing from the layout, and the quoted description names the field or method
 * in that error.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class MyTaskActivity$$ViewBinder<T extends MyTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_my_task_integral_tv, "field 'integralTv'");
    target.integralTv = finder.castView(view, R.id.id_my_task_integral_tv, "field 'integralTv'");
    view = finder.findRequiredView(source, R.id.id_task_tl, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.id_task_tl, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.id_task_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_task_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "method 'gotoIntegral'");
    // Debounced, so a quick double tap opens the integral details screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoIntegral();
      }
    });
    view = finder.findRequiredView(source, R.id.id_my_task_guize_tv, "method 'gotoGuize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoGuize();
      }
    });
  }

  @Override public void unbind(T target) {
    target.integralTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
