/*
 * Feeds a RecyclerView with NewGiftResp.Pack items, each drawn from item_new_gift_list as a title,
 * a game name and a Glide-loaded image. onCreateViewHolder inflates a row and locates its three
 * views, and onBindViewHolder fills them from the pack at that position. A click on a row reports
 * the view and its current adapter position to the listener the holder received when it was
 * created. The pack list is held by reference, not copied.
 */
package com.gardatra.wnapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.NewGiftResp;

import java.util.List;

public class GalleryAdapter extends
		RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

	private Context mContext;
	private List<NewGiftResp.Pack> mPack;
	private LayoutInflater mInflater;
	/**
	 * This listener is handed to each ViewHolder when the holder is created, so setting it after
	 * rows exist leaves those rows with the old value. Set it before the RecyclerView first
	 * creates holders.
	 */
	private MyItemClickListener mListener;

	public void setOnMyItemClickListener(MyItemClickListener mListener) {
		this.mListener = mListener;
	}

	public GalleryAdapter(Context context, List<NewGiftResp.Pack> packs) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.mPack = packs;
	}

	@Override
	public int getItemCount() {
		// Requires a non-null mPack, since size() is called on it directly.
		return mPack.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// Inflating with the parent but with attachToRoot set to false gives the row the
		// RecyclerView's layout params and leaves attaching it to the RecyclerView.
		View view = mInflater.inflate(R.layout.item_new_gift_list,
				viewGroup, false);
		ViewHolder viewHolder = new ViewHolder(
				view, this.mListener);
		viewHolder.gameTv = (TextView) view
				.findViewById(R.id.id_new_gift_game_tv);
		viewHolder.iconIv = (ImageView) view
				.findViewById(R.id.id_new_gift_iv);
		viewHolder.titleTv = (TextView) view
				.findViewById(R.id.id_new_gift_title_tv);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i) {
		NewGiftResp.Pack model = mPack.get(i);
		viewHolder.titleTv.setText(model.getTitle());
		viewHolder.gameTv.setText(model.getGame());
		Glide.with(mContext).load(model.getImage())
				.placeholder(R.drawable.defalut_strategy_list).centerCrop()
				.crossFade().into(viewHolder.iconIv);
	}
	
	public NewGiftResp.Pack getItem(int position){
		// Returns null for a position at or past the end, for example position 3 with 3 packs. A
		// negative position, such as RecyclerView.NO_POSITION (-1), still reaches mPack.get.
		return position<mPack.size() ? mPack.get(position) : null;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		TextView gameTv;
		ImageView iconIv;
		TextView titleTv;
		MyItemClickListener mListener;

		public ViewHolder(View view, MyItemClickListener listener) {
			super(view);
			mListener = listener;
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						// getAdapterPosition gives the position at click time, which may differ
						// from the bound position if the data changed. It is NO_POSITION (-1)
						// while a layout is pending.
						mListener.onItemClick(v, getAdapterPosition());
					}
				}
			});
		}

	}
}
