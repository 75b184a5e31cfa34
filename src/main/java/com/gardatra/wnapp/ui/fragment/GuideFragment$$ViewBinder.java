/*
 * Connects a GuideFragment to its layout: bind looks up the required image view by id and stores
 * it in guideIv, and unbind sets that field back to null.
 */
package com.gardatra.wnapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_guide_iv, "field 'guideIv'");
    target.guideIv = finder.castView(view, R.id.id_guide_iv, "field 'guideIv'");
  }

  @Override public void unbind(T target) {
    target.guideIv = null;
  }
}
