/*
 * Binds PhoneBindingActivity's phone and code inputs and routes the two buttons to getCode and
 * smsBind through debounced listeners, so a double tap sends one request rather than two. Each
 * lookup fails if its id is missing from the layout; unbind clears only the two input fields.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class PhoneBindingActivity$$ViewBinder<T extends PhoneBindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_phone_bind_code_et, "field 'phoneCet'");
    target.phoneCet = finder.castView(view, R.id.id_phone_bind_code_et, "field 'phoneCet'");
    view = finder.findRequiredView(source, R.id.id_bind_code_et, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.id_bind_code_et, "field 'codeEt'");
    view = finder.findRequiredView(source, R.id.id_phone_bind_get_code_btn, "method 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCode();
      }
    });
    // Taps here run smsBind, which checks both inputs before calling the presenter.
    view = finder.findRequiredView(source, R.id.id_code_activation_btn, "method 'smsBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.smsBind();
      }
    });
  }

  @Override public void unbind(T target) {
    target.phoneCet = null;
    target.codeEt = null;
  }
}
