/*
 * Wires a CodeExchangeActivity to its layout: bind looks up the code input and stores it in
 * codeEt, and gives the activation button a debounced click listener that calls activation. unbind
 * then clears codeEt.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class CodeExchangeActivity$$ViewBinder<T extends CodeExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_code_et, "field 'codeEt'");
    target.codeEt = finder.<EditText>castView(view, R.id.id_code_et, "field 'codeEt'");
    // Only the listener holds a reference to the button, and the target has no field for it, so
    // unbind has nothing more to clear.
    view = finder.findRequiredView(source, R.id.id_code_activation_btn, "method 'activation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.activation();
      }
    });
  }

  @Override public void unbind(T target) {
    target.codeEt = null;
  }
}
