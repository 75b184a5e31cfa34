/*
 * Connects a LiveFragment to its layout. bind looks up six required views by id: the grid, the
 * header image, two header text views, the refresh container and the header block, and assigns
 * each to its field on the target. The header block also gets a click listener that calls
 * onHeadClick. unbind sets all six fields back to null.
 */
package com.gardatra.wnapp.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortetro.lib.widget.xrefreshview.XRefreshView;
import com.gardatra.wnapp.R;

public class LiveFragment$$ViewBinder<T extends LiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_live_gv, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.id_live_gv, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.id_live_head_iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.id_live_head_iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.id_live_top_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.id_live_top_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.id_live_top_game_tv, "field 'gameTv'");
    target.gameTv = finder.castView(view, R.id.id_live_top_game_tv, "field 'gameTv'");
    view = finder.findRequiredView(source, R.id.id_live_xrv, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.id_live_xrv, "field 'xRefreshView'");
    // The description names both the field and the method, so a failure to find this view reports
    // both bindings.
    view = finder.findRequiredView(source, R.id.id_live_head, "field 'topView' and method 'onHeadClick'");
    target.topView = view;
    // ButterKnife's debouncing listener drops a click that follows too closely on one already
    // handled, so a quick double tap on the header calls onHeadClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onHeadClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.iv = null;
    target.titleTv = null;
    target.gameTv = null;
    target.xRefreshView = null;
    target.topView = null;
  }
}
