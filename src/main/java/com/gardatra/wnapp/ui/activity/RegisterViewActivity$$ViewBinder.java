/*
 * Binds RegisterViewActivity's progressWebView field to the register_webview view, failing if that
 * id is missing from the layout, and clears the field on unbind.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class RegisterViewActivity$$ViewBinder<T extends RegisterViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_webview, "field 'progressWebView'");
    target.progressWebView = finder.castView(view, R.id.register_webview, "field 'progressWebView'");
  }

  @Override public void unbind(T target) {
    target.progressWebView = null;
  }
}
