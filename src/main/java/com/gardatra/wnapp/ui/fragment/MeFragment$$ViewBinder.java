/*
 * Wires the views of a MeFragment layout to the fragment. bind looks up each required view in
 * source, stores six of them in the fragment's fields, and attaches listeners that forward list
 * item taps and debounced clicks to the fragment's handler methods. unbind clears the same six
 * fields, so bind must run before any handler or field is used.
 */
package com.gardatra.wnapp.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class MeFragment$$ViewBinder<T extends com.gardatra.wnapp.ui.fragment.MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from source; the quoted text names
    // the field and method that needed the view, so the message points at the binding that failed.
    view = finder.findRequiredView(source, R.id.id_me_fun01_nlv, "field 'funNlv01' and method 'onItemClickFun01'");
    target.funNlv01 = finder.castView(view, R.id.id_me_fun01_nlv, "field 'funNlv01'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemClickFun01(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.id_me_fun02_nlv, "field 'funNlv02' and method 'onItemClickFun02'");
    target.funNlv02 = finder.castView(view, R.id.id_me_fun02_nlv, "field 'funNlv02'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemClickFun02(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.id_me_username_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.id_me_username_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.id_me_point_tv, "field 'pointTv'");
    target.pointTv = finder.castView(view, R.id.id_me_point_tv, "field 'pointTv'");
    view = finder.findRequiredView(source, R.id.id_me_head_civ, "field 'headIv' and method 'gotoInfo'");
    target.headIv = finder.castView(view, R.id.id_me_head_civ, "field 'headIv'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, which stops a quick double tap from running gotoInfo twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.gotoInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.id_me_xrv, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.id_me_xrv, "field 'xRefreshView'");
    // The points row and its "more" link both route to goMyPoint. Neither is kept in a field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.id_me_point_rl, "method 'goMyPoint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goMyPoint();
        }
      });
    view = finder.findRequiredView(source, R.id.id_me_point_more_ll, "method 'goMyPoint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goMyPoint();
        }
      });
    view = finder.findRequiredView(source, R.id.id_me_point_gift_ll, "method 'inviteFriends'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.inviteFriends();
        }
      });
    view = finder.findRequiredView(source, R.id.id_me_point_share_ll, "method 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.share();
        }
      });
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay on the views and keep
   * holding target until those views are released.
   */
  @Override public void unbind(T target) {
    target.funNlv01 = null;
    target.funNlv02 = null;
    target.userNameTv = null;
    target.pointTv = null;
    target.headIv = null;
    target.xRefreshView = null;
  }
}
