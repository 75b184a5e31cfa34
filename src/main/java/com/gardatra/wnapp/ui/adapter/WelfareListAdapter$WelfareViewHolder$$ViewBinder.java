/*
 * Binds the six views of one gift row onto a WelfareViewHolder: the icon; the title, description,
 * claim-count and coin texts; and the exchange button. Each view is found by id, then cast to its
 * holder field's type, so the button only needs to be a TextView. Each lookup is required, so a
 * layout lacking one of these ids fails at bind time, naming the field. unbind nulls every field
 * so the holder stops holding views once the row is released.
 */
package com.gardatra.wnapp.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.wnapp.R;

public class WelfareListAdapter$WelfareViewHolder$$ViewBinder<T extends WelfareListAdapter.WelfareViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_welfare_iv, "field 'iconIv'");
    target.iconIv = finder.castView(view, R.id.id_item_welfare_iv, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.id_item_welfare_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.id_item_welfare_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.id_item_welfare_desc_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.id_item_welfare_desc_tv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.id_item_welfare_receive_tv, "field 'receiveTv'");
    target.receiveTv = finder.castView(view, R.id.id_item_welfare_receive_tv, "field 'receiveTv'");
    view = finder.findRequiredView(source, R.id.id_item_welfare_snail_coin_tv, "field 'coinTv'");
    target.coinTv = finder.castView(view, R.id.id_item_welfare_snail_coin_tv, "field 'coinTv'");
    // The exchange control is stored as a TextView because that is the declared type of the holder
    // field it fills.
    view = finder.findRequiredView(source, R.id.id_item_welfare_exchange_btn, "field 'exchangeBtn'");
    target.exchangeBtn = finder.castView(view, R.id.id_item_welfare_exchange_btn, "field 'exchangeBtn'");
  }

  /**
   * Mirrors bind exactly; a field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.iconIv = null;
    target.titleTv = null;
    target.descTv = null;
    target.receiveTv = null;
    target.coinTv = null;
    target.exchangeBtn = null;
  }
}
