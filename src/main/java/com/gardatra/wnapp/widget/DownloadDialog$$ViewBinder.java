/*
 * Connects DownloadDialog's layout to its fields and clicks. bind fills the title, description and
 * confirm text views, makes the confirm view call download and the cancel view call cancelDialog.
 * unbind clears the three fields.
 */
package com.gardatra.wnapp.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class DownloadDialog$$ViewBinder<T extends DownloadDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_dialog_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.id_dialog_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.id_dialog_desc_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.id_dialog_desc_tv, "field 'descTv'");
    // A single lookup serves both the sureTv field and its click handler, so the same view shows
    // the button text and triggers the download.
    view = finder.findRequiredView(source, R.id.id_dialog_wnapp_complete_tv, "field 'sureTv' and method 'download'");
    target.sureTv = finder.castView(view, R.id.id_dialog_wnapp_complete_tv, "field 'sureTv'");
    // DebouncingOnClickListener drops a repeated click that arrives before the first one is
    // handled, which keeps a double tap from calling download twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.download();
      }
    });
    view = finder.findRequiredView(source, R.id.id_dialog_wnapp_cancel_tv, "method 'cancelDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelDialog();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.descTv = null;
    target.sureTv = null;
  }
}
