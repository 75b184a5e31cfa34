/*
 * Binds the login screen. `bind` stores the user-name and password edit texts in the activity's
 * fields. It routes clicks on the login button, the register link and the forget-password link to
 * the single onClick(View) handler. If a view is missing, findRequiredView fails with the quoted
 * description. `unbind` clears the two fields only.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_login_username_et, "field 'userNameEt'");
    target.userNameEt = finder.castView(view, R.id.id_login_username_et, "field 'userNameEt'");
    view = finder.findRequiredView(source, R.id.id_login_pwd_et, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.id_login_pwd_et, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.id_login_btn, "method 'onClick'");
    // Each listener passes the clicked view through, because onClick switches on its id; quick
    // repeat clicks are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_login_register_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_login_forget_pwd_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.userNameEt = null;
    target.pwdEt = null;
  }
}
