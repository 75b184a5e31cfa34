/*
 * Connects a DataFragment to its layout: bind looks up the required pager and tab indicator views
 * by id and assigns them to mViewPager and mIndicator, and unbind sets both fields back to null so
 * the fragment keeps no references to the released views.
 */
package com.gardatra.wnapp.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tortetro.lib.widget.ViewPagerIndicator;
import com.gardatra.wnapp.R;

public class DataFragment$$ViewBinder<T extends DataFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_data_fragment_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_data_fragment_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.id_data_fragment_vip, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.id_data_fragment_vip, "field 'mIndicator'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
