/*
 * Attaches WelfareDialog's cancel and confirm views to cancelDialog and sure. No fields are bound,
 * so unbind has nothing to clear.
 */
package com.gardatra.wnapp.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class WelfareDialog$$ViewBinder<T extends WelfareDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_dialog_wnapp_cancel_tv, "method 'cancelDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    // Uses the same confirm id as DownloadDialog, because both dialogs inflate the dialog_wnapp
    // layout.
    view = finder.findRequiredView(source, R.id.id_dialog_wnapp_complete_tv, "method 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
