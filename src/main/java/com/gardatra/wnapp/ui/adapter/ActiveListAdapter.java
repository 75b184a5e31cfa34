/*
 * Fills list rows from ActiveResp.ActiveModel items. getView reuses or inflates an item_active
 * row, then writes the item's thumbnail, title, info, watch, join and date values into the row's
 * holder. It also slides each position in the first time that position is drawn. The holder lookup
 * runs once per inflated row and is stored as the view tag. The isFirst map lives as long as the
 * adapter, so the animation record survives scrolling and row recycling.
 */
package com.gardatra.wnapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortetro.lib.base.BaseAdapter;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.ActiveResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActiveListAdapter extends BaseAdapter<ActiveResp.ActiveModel> {

	private Animation topToBottomAnimation;
	private Animation bottomToTopAnimation;
	/**
	 * Records per position whether a row has been animated. A missing key or true means the row
	 * should animate, and getView stores false after animating. Entries are keyed by position, not
	 * by item, and nothing here removes them. After the data changes, a position that was already
	 * shown stays unanimated.
	 */
	private Map<Integer, Boolean> isFirst = new HashMap<>();

	public ActiveListAdapter(Context context) {
		// Starts with an empty list, so no rows appear until items are put into the base adapter's
		// list.
		super(context, new ArrayList<ActiveResp.ActiveModel>());
		topToBottomAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_top_to_bottom);
		bottomToTopAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_to_top);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActiveViewHolder holder;
		// A null convertView means no row is offered for reuse, so a new row is inflated and its
		// holder attached as the tag. Otherwise the tag set here earlier is read back, which holds
		// only for rows that came from this method.
		if (convertView == null) {
			convertView = inflate(R.layout.item_active, null);
			holder = new ActiveViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ActiveViewHolder) convertView.getTag();
		}
		ActiveResp.ActiveModel model = getItem(position);
		// The placeholder shows while the thumbnail loads. Loading into the holder's ImageView
		// lets Glide replace any request still pending for a recycled row.
		Glide.with(context).load(model.getThumb()).placeholder(R.drawable.default_active_list).crossFade().fitCenter().into(holder.iv);
		holder.titleTv.setText(model.getTitle());
		holder.descTv.setText(model.getInfo());
		holder.watchTv.setText(model.getWatch());
		holder.joinTv.setText(model.getJoin());
		holder.dateTv.setText(model.getDate());
		// Animate each position only the first time it is shown
		if (isFirst.get(position) == null || isFirst.get(position) == true) {
			// Position 0 gets bottomToTopAnimation and every other position gets topToBottomAnimation. Both
			// Animation instances are shared by all rows.
			if (position == 0) {
				convertView.startAnimation(bottomToTopAnimation);
			} else {
				convertView.startAnimation(topToBottomAnimation);
			}
			// Storing false is what keeps later calls for this position, including redraws of
			// recycled rows while scrolling, from animating again.
			isFirst.put(position, false);
		}
		return convertView;
	}

	/**
	 * Holds the six row views found by ButterKnife.bind in the constructor; one instance exists
	 * per inflated row and is reused through the view tag.
	 */
	static class ActiveViewHolder {
		@Bind(R.id.id_item_active_iv)
		ImageView iv;
		@Bind(R.id.id_item_active_title_tv)
		TextView titleTv;
		@Bind(R.id.id_item_active_desc_tv)
		TextView descTv;
		@Bind(R.id.id_item_active_watch_tv)
		TextView watchTv;
		@Bind(R.id.id_item_active_join_tv)
		TextView joinTv;
		@Bind(R.id.id_item_active_time_tv)
		TextView dateTv;

		public ActiveViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}
