/*
 * Connects the welfare details layout to its activity: bind finds each required view by id, casts
 * it into the matching activity field, and attaches debounced click handlers that send the action
 * button to getGift and the description icon to gotoDesc. unbind later clears the view fields so
 * the activity no longer holds them.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class WelfareDetailsActivity$$ViewBinder<T extends WelfareDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, if the layout lacks
    // this id, so every lookup here requires the view to exist.
    view = finder.findRequiredView(source, R.id.id_welfare_details_icon_iv, "field 'gameIv'");
    target.gameIv = finder.castView(view, R.id.id_welfare_details_icon_iv, "field 'gameIv'");
    view = finder.findRequiredView(source, R.id.id_welfare_details_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.id_welfare_details_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.id_welfare_details_integral_tv, "field 'integralTv'");
    target.integralTv = finder.castView(view, R.id.id_welfare_details_integral_tv, "field 'integralTv'");
    view = finder.findRequiredView(source, R.id.id_welfare_details_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.id_welfare_details_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.id_welfare_details_content_tv, "field 'contentIv'");
    target.contentIv = finder.castView(view, R.id.id_welfare_details_content_tv, "field 'contentIv'");
    // One view is both the btn field and the getGift click target, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.id_welfare_details_btn, "field 'btn' and method 'getGift'");
    target.btn = finder.castView(view, R.id.id_welfare_details_btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getGift();
      }
    });
    view = finder.findRequiredView(source, R.id.id_welfare_details_desc_iv, "method 'gotoDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.gotoDesc();
      }
    });
  }

  /**
   * Only the six view fields are set to null; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.gameIv = null;
    target.titleTv = null;
    target.integralTv = null;
    target.timeTv = null;
    target.contentIv = null;
    target.btn = null;
  }
}
