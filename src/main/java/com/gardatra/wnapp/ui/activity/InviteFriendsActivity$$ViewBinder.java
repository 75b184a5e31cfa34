/*
 * Wires the invite-friends screen to its layout. `bind` looks up each required view by id and
 * stores the code text view and the refresh row in the activity's fields. It also attaches click
 * listeners that forward to the activity's handlers for details, WeChat, email, SMS, share and
 * refresh. If a view is missing, findRequiredView fails, and the quoted string names the field or
 * method in the error. `unbind` clears only the two stored fields; the click listeners stay on
 * their views.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class InviteFriendsActivity$$ViewBinder<T extends InviteFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_invite_friends_code_tv, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.id_invite_friends_code_tv, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.id_invite_friends_refresh_ll, "field 'refreshLl'");
    target.refreshLl = finder.castView(view, R.id.id_invite_friends_refresh_ll, "field 'refreshLl'");
    view = finder.findRequiredView(source, R.id.id_invite_friends_details_tv, "method 'gotoDetails'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on details
    // opens one page rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.id_invite_friends_wechat_tv, "method 'inviteWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inviteWechat();
      }
    });
    view = finder.findRequiredView(source, R.id.id_invite_friends_email_tv, "method 'inviteEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inviteEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.id_invite_friends_message_tv, "method 'inviteMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inviteMessage();
      }
    });
    // Each handler is looked up by its own id, so all six views must exist in any layout this
    // binder is used with.
    view = finder.findRequiredView(source, R.id.id_invite_friends_share_tv, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.id_invite_friends_refresh_tv, "method 'refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override public void unbind(T target) {
    target.codeTv = null;
    target.refreshLl = null;
  }
}
