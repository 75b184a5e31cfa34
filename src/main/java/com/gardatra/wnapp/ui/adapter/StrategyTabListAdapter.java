/*
 * Renders strategy articles as list rows of thumbnail, title, description and time. getView takes
 * a recycled row's StrategyViewHolder from its tag or inflates and binds a new one, then fills it
 * from the item at that position, with Glide loading the thumbnail behind a placeholder.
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
import com.gardatra.wnapp.biz.resp.StrategyResp;

import java.util.List;

public class StrategyTabListAdapter extends BaseAdapter<StrategyResp.Strategy> {

    public StrategyTabListAdapter(Context context, List<StrategyResp.Strategy> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        StrategyViewHolder holder;
        // The tag holds a StrategyViewHolder only for rows created here, so any recycled view
        // passed in must come from this adapter or the cast fails.
        if (null == v) {
            v = inflate(R.layout.item_strategy_list, null);
            holder = new StrategyViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (StrategyViewHolder) v.getTag();
        }

        // All four views are set on every call, so nothing from the row's previous item remains
        // visible.
        StrategyResp.Strategy resp = getItem(i);
        Glide.with(context).load(resp.getThumb()).placeholder(R.drawable
                .defalut_strategy_list).centerCrop().crossFade().into(holder.iconIv);
        holder.titleTv.setText(resp.getTitle());
        holder.descTv.setText(resp.getDesciption());
        holder.timeTv.setText(resp.getTime());
        return v;
    }

    static class StrategyViewHolder {
        @Bind(R.id.id_item_strategy_iv)
        ImageView iconIv;
        @Bind(R.id.id_item_strategy_title_tv)
        TextView titleTv;
        @Bind(R.id.id_item_strategy_content_tv)
        TextView descTv;
        @Bind(R.id.id_item_strategy_time_tv)
        TextView timeTv;

        public StrategyViewHolder(View view) {
            // ButterKnife.bind fills the four annotated fields from the matching ids in the row.
            ButterKnife.bind(this, view);
        }
    }
}
