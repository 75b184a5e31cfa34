/*
 * Binds the activity's layout views to its fields and click handlers. bind looks up each required
 * view by id, stores the progress web view and favorites icon on the target, and attaches
 * debounced click listeners that call favorites, showShare and goBack. unbind clears the two
 * stored fields so the activity no longer holds those views.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_webview, "field 'progressWebView'");
    target.progressWebView = finder.castView(view, R.id.progress_webview, "field 'progressWebView'");
    // One lookup serves both the favoritesIv field and its click listener, so the error
    // description names both uses.
    view = finder.findRequiredView(source, R.id.id_web_favorites_iv, "field 'favoritesIv' and method 'favorites'");
    target.favoritesIv = finder.castView(view, R.id.id_web_favorites_iv, "field 'favoritesIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.favorites();
      }
    });
    view = finder.findRequiredView(source, R.id.id_web_share_iv, "method 'showShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showShare();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_left_iv, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.progressWebView = null;
    target.favoritesIv = null;
  }
}
