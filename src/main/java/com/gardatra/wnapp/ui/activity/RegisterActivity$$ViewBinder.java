/*
 * Binds RegisterActivity's username, password and confirm-password inputs. Clicks on the register
 * button and on the go-to-login text both go to the same onClick method, which tells them apart by
 * view id. Each lookup fails if its id is missing; unbind clears the three inputs.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_register_username_et, "field 'usernameEt'");
    target.usernameEt = finder.castView(view, R.id.id_register_username_et, "field 'usernameEt'");
    view = finder.findRequiredView(source, R.id.id_register_pwd_et, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.id_register_pwd_et, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.id_register_sure_pwd_et, "field 'againPwdEt'");
    target.againPwdEt = finder.castView(view, R.id.id_register_sure_pwd_et, "field 'againPwdEt'");
    view = finder.findRequiredView(source, R.id.id_register_to_login_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the tapped view through so onClick can switch on its id; debouncing drops a
        // second tap that arrives before the first is handled.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_register_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.usernameEt = null;
    target.pwdEt = null;
    target.againPwdEt = null;
  }
}
