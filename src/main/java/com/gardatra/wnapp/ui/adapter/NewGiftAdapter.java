/*
 * Shows gift packs as list rows: each row keeps a ViewHolder in its tag, and getView writes the
 * pack's title and game name into it and loads the pack image with Glide.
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
import com.gardatra.wnapp.biz.resp.NewGiftResp;

import java.util.List;

/**
 * 新礼包adapter
 *
 */
public class NewGiftAdapter extends BaseAdapter<NewGiftResp.Pack> {

    public NewGiftAdapter(Context context, List<NewGiftResp.Pack> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and bound only when the list offers no recycled view; otherwise
        // the holder stored in the tag is reused.
        if (view == null) {
            view = inflate(R.layout.item_new_gift_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        NewGiftResp.Pack model = getItem(i);
        holder.titleTv.setText(model.getTitle());
        holder.gameTv.setText(model.getGame());

        // Glide shows the placeholder until the image arrives, then crops it to fill the view and
        // fades it in.
        Glide.with(context).load(model.getImage()).placeholder(R.drawable
                .defalut_strategy_list).centerCrop().crossFade().into(holder.iconIv);

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.id_new_gift_iv)
        ImageView iconIv;
        @Bind(R.id.id_new_gift_title_tv)
        TextView titleTv;
        @Bind(R.id.id_new_gift_game_tv)
        TextView gameTv;

        public ViewHolder(View view) {
            // ButterKnife.bind fills the three annotated fields from the matching view ids.
            ButterKnife.bind(this, view);
        }
    }
}
