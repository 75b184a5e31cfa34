/*
 * Lists games with a thumbnail, title, description and two buttons: download hands the game's link
 * and title to a SnailDownloadUtil as a DownloadModel, and website opens the game's url through
 * SystemUtils. The adapter starts with an empty list, and one download helper made in the
 * constructor serves every row. Rows reuse a ViewHolder kept in the view tag.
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
import com.tortetro.lib.utils.SystemUtils;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.TorteTroResp;
import com.gardatra.wnapp.download.DownloadModel;
import com.gardatra.wnapp.utils.SnailDownloadUtil;

import java.util.ArrayList;

/**
 * 蜗牛游戏列表
 *
 */
public class TorteTroListAdapter extends BaseAdapter<TorteTroResp.TorteTro> {
    private SnailDownloadUtil downloadUtil;

    public TorteTroListAdapter(Context context) {
        // A fresh empty list is passed, so callers supply no items when constructing the adapter.
        super(context, new ArrayList<TorteTroResp.TorteTro>());
        // The helper is created once with the adapter's context and shared by every download
        // click.
        downloadUtil = new SnailDownloadUtil(context, 10001);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflate(R.layout.item_snail_game, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final TorteTroResp.TorteTro model = getItem(i);
        holder.titleTv.setText(model.getTitle());
        holder.descTv.setText(model.getDesciption());
        Glide.with(context).load(model.getThumb()).placeholder(R.drawable
                .defalut_strategy_list).into(holder.iconIv);

        // Both listeners are replaced on each bind and capture this call's model, so a recycled
        // row downloads or opens the item it now shows.
        holder.downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadUtil.download(new DownloadModel(model.getDownload(), model.getTitle()));
            }
        });

        holder.websiteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.openUrl(context, model.getUrl());
            }
        });
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.id_item_snail_game_iv)
        ImageView iconIv;
        @Bind(R.id.id_item_snail_game_title_tv)
        TextView titleTv;
        @Bind(R.id.id_item_snail_game_desc_tv)
        TextView descTv;
        @Bind(R.id.id_item_snail_game_download_btn)
        TextView downloadBtn;
        @Bind(R.id.id_item_snail_game_website_btn)
        TextView websiteBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
