/*
 * Attaches the five views WelfareFragment declares to their ids in the inflated layout and routes
 * clicks on the user-info row to gotoUserInfo. unbind nulls the five fields but leaves the row's
 * click listener in place.
 */
package com.gardatra.wnapp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortetro.lib.widget.xrefreshview.XRefreshView;
import com.gardatra.wnapp.R;

public class WelfareFragment$$ViewBinder<T extends WelfareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails if its id is missing, naming the field or method in its message,
    // so the layout must carry all five views plus the user-info row.
    view = finder.findRequiredView(source, R.id.id_welfare_integral_tv, "field 'integralTv'");
    target.integralTv = finder.castView(view, R.id.id_welfare_integral_tv, "field 'integralTv'");
    view = finder.findRequiredView(source, R.id.id_welfare_login_tv, "field 'loginTv'");
    target.loginTv = finder.castView(view, R.id.id_welfare_login_tv, "field 'loginTv'");
    view = finder.findRequiredView(source, R.id.id_welfare_hlv, "field 'welfareHlv'");
    target.welfareHlv = finder.castView(view, R.id.id_welfare_hlv, "field 'welfareHlv'");
    view = finder.findRequiredView(source, R.id.id_welfare_elv, "field 'mExListView'");
    target.mExListView = finder.castView(view, R.id.id_welfare_elv, "field 'mExListView'");
    view = finder.findRequiredView(source, R.id.id_welfare_xrv, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.id_welfare_xrv, "field 'xRefreshView'");
    // The row is looked up only for its click and kept in no field; the debouncing listener
    // ignores a click that follows another too closely, so fast repeated taps reach gotoUserInfo
    // once.
    view = finder.findRequiredView(source, R.id.id_welfare_userinfo_rl, "method 'gotoUserInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoUserInfo();
      }
    });
  }

  @Override public void unbind(T target) {
    target.integralTv = null;
    target.loginTv = null;
    target.welfareHlv = null;
    target.mExListView = null;
    target.xRefreshView = null;
  }
}
