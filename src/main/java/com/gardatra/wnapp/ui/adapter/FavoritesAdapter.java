/*
 * Binds favorites items to list rows and forwards taps on a row's delete button to one listener.
 * The data list starts empty and is filled through the inherited addAll, which also refreshes the
 * list. Clicks are dropped while no listener is set.
 */
package com.gardatra.wnapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetro.lib.base.BaseAdapter;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.FavoritesResp;

import java.util.ArrayList;

/**
 * Favorites rows: title, url and a 删除 button. The button reports its row position to the
 * listener.
 */
public class FavoritesAdapter extends BaseAdapter<FavoritesResp.Favorites> {

	private MyItemClickListener mListener;

	public FavoritesAdapter(Context context) {
		// A mutable empty list, because the inherited clear and addAll change this list in place.
		super(context, new ArrayList<FavoritesResp.Favorites>());
	}

	public void setOnDeleteClickListener(MyItemClickListener listener) {
		this.mListener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as is; only a new row is inflated.
			convertView = inflate(R.layout.item_favorites, null);
		}
		TextView titleTv = (TextView) convertView.findViewById(R.id.id_item_favorites_title_tv);
		TextView urlTv = (TextView) convertView.findViewById(R.id.id_item_favorites_url_tv);
		View deleteBtn = convertView.findViewById(R.id.id_item_favorites_delete_btn);

		FavoritesResp.Favorites model = getItem(position);
		titleTv.setText(model.getTitle());
		urlTv.setText(model.getUrl());
		// Set again on every bind because the listener captures position, and a recycled row must
		// report its new position and not the one it had before.
		deleteBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					// v is the delete button itself, not the whole row.
					mListener.onItemClick(v, position);
				}
			}
		});
		return convertView;
	}
}
