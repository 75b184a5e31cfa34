/*
 * Wires the profile screen's views to UserInfoActivity. Four required display views are looked up
 * and cast into the head image, sex, nickname and birthday fields. Five clickable views all
 * forward their clicks to the activity's single onClick. unbind clears only the four fields, and
 * the click listeners stay set on their views.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class UserInfoActivity$$ViewBinder<T extends com.gardatra.wnapp.ui.activity.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every id here must
    // exist in the bound layout.
    view = finder.findRequiredView(source, R.id.id_user_info_civ, "field 'headCiv'");
    target.headCiv = finder.castView(view, R.id.id_user_info_civ, "field 'headCiv'");
    view = finder.findRequiredView(source, R.id.id_user_info_sex_tv, "field 'sexTv'");
    target.sexTv = finder.castView(view, R.id.id_user_info_sex_tv, "field 'sexTv'");
    view = finder.findRequiredView(source, R.id.id_user_info_nickname_tv, "field 'nickNameTv'");
    target.nickNameTv = finder.castView(view, R.id.id_user_info_nickname_tv, "field 'nickNameTv'");
    view = finder.findRequiredView(source, R.id.id_user_info_date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.id_user_info_date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.id_user_info_head_rl, "method 'onClick'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // processed, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_user_info_sex_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_user_info_nickname_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_user_info_birthday_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout text shares the same onClick as the rows, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.id_login_out_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.headCiv = null;
    target.sexTv = null;
    target.nickNameTv = null;
    target.dateTv = null;
  }
}
