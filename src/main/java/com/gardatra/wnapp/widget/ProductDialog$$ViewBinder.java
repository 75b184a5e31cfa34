/*
 * Binds ProductDialog's title and content text views and routes clicks on the share view to
 * share(). unbind clears the two fields but leaves the click listener on the view.
 */
package com.gardatra.wnapp.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.wnapp.R;

public class ProductDialog$$ViewBinder<T extends ProductDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_product_dialog_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.id_product_dialog_title_tv, "field 'titleTv'");
    // The content field is bound to the view with the integral id, and ProductDialog writes the
    // record string into it.
    view = finder.findRequiredView(source, R.id.id_product_dialog_integral_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.id_product_dialog_integral_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.id_dialog_product_share_tv, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.contentTv = null;
  }
}
