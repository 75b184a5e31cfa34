/*
 * Lists LiveRespV2.LiveData.LiveModel items as rows of item_live showing a cover image, title and
 * game name. getView reuses a passed-in row with its tagged LiveViewHolder, or inflates a new row,
 * then fills the views from the item at that position.
 */
package com.gardatra.wnapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortetro.lib.base.BaseAdapter;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.LiveRespV2;

import java.util.ArrayList;

public class LiveAdapter extends BaseAdapter<LiveRespV2.LiveData.LiveModel> {

	public LiveAdapter(Context context) {
		// Begins with an empty list, so no rows appear until items are put into the base adapter's
		// list.
		super(context, new ArrayList<LiveRespV2.LiveData.LiveModel>());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiveViewHolder holder;
		if (convertView == null) {
			convertView = inflate(R.layout.item_live, null);
			holder = new LiveViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (LiveViewHolder) convertView.getTag();
		}
		LiveRespV2.LiveData.LiveModel live = getItem(position);
		// The default_live_list placeholder shows until the cover loads. centerCrop fills the
		// ImageView by cropping, and loading into holder.iv replaces any request still pending for
		// a recycled row.
		Glide.with(context).load(live.getCover()).placeholder(R.drawable.default_live_list).centerCrop().crossFade().into(holder.iv);
		holder.titleTv.setText(live.getTitle());
		holder.gameTv.setText(live.getGame_name());
		return convertView;
	}

	/**
	 * Created once per inflated row; ButterKnife.bind fills its three views.
	 */
	static class LiveViewHolder {
		@Bind(R.id.id_live_title_tv)
		TextView titleTv;
		@Bind(R.id.id_item_live_game_tv)
		TextView gameTv;
		@Bind(R.id.id_item_live_iv)
		ImageView iv;

		public LiveViewHolder(View v) {
			ButterKnife.bind(this, v);
		}
	}
}
