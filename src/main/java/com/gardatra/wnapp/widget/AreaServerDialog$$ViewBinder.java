/*
 * Wires AreaServerDialog's layout to its code: ButterKnife.bind(this) in the dialog's onCreate
 * leads to bind. bind looks up both wheel views into the dialog's fields and attaches the cancel
 * and confirm buttons to their handlers. unbind later clears the two wheel fields but leaves the
 * click listeners on the views.
 */
package com.gardatra.wnapp.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortetro.lib.widget.wheelview.views.WheelView;
import com.gardatra.wnapp.R;

public class AreaServerDialog$$ViewBinder<T extends AreaServerDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message if the layout lacks this
    // id, so a missing or renamed id shows up at bind time rather than as a null field.
    view = finder.findRequiredView(source, R.id.id_choose_area_wv, "field 'areaWv'");
    target.areaWv = finder.castView(view, R.id.id_choose_area_wv, "field 'areaWv'");
    view = finder.findRequiredView(source, R.id.id_choose_server_wv, "field 'serverWv'");
    target.serverWv = finder.castView(view, R.id.id_choose_server_wv, "field 'serverWv'");
    view = finder.findRequiredView(source, R.id.btn_area_server_cancel, "method 'cancelDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_area_server_sure, "method 'chooseAreaServer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseAreaServer();
      }
    });
  }

  @Override public void unbind(T target) {
    target.areaWv = null;
    target.serverWv = null;
  }
}
