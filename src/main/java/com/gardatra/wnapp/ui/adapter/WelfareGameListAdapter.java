/*
 * Drives a two-level expandable list: each group is one game from the caller's list, and its
 * single child row holds a nested, non-scrolling list of that game's gifts. A header row shows the
 * game name and an icon loaded through Glide, and tapping its link text opens WebViewActivity with
 * the game's URL, a title and share data built by getSharedModel. The child row gives the nested
 * list a fresh WelfareListAdapter and opens WelfareDetailsActivity for a tapped gift unless its id
 * is -1. Rows are recycled through holders kept in view tags, so every bind rewrites all shown
 * data and listeners.
 */
package com.gardatra.wnapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortetro.lib.utils.ToastUtils;
import com.tortetro.lib.widget.NoScrollListView;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.GameGiftResp;
import com.gardatra.wnapp.ui.activity.WebViewActivity;
import com.gardatra.wnapp.ui.activity.WelfareDetailsActivity;
import com.gardatra.wnapp.ui.model.SharedModel;
import com.gardatra.wnapp.utils.BitmapUtils;

import java.util.List;

public class WelfareGameListAdapter extends BaseExpandableListAdapter {
    /**
     * The caller's list itself, not a copy; entry i is group i and supplies that group's gift
     * list.
     */
    private List<GameGiftResp.GameGiftModel> groupList;
    private LayoutInflater inflater;
    /**
     * Used for Glide loads, starting activities and finding the app logo for sharing.
     */
    private Context context;

    public WelfareGameListAdapter(Context context, List<GameGiftResp.GameGiftModel> data) {
        groupList = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // One group per game; an empty list shows no rows.
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child per group, however many gifts the game has, because that single row
        // hosts the whole gift list; a game with no gifts still gets a child row, holding an empty
        // nested list.
        return 1;
    }

    @Override
    public GameGiftResp.GameGiftModel getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public GameGiftResp.GameGiftModel.GiftModel getChild(int groupPosition, int childPosition) {
        // childPosition indexes the game's gift list, so child 0, the only one getChildrenCount
        // allows, maps to the game's first gift.
        return groupList.get(groupPosition).getGiftlist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, e.g. group 3 has id 3.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A header is inflated only when no row is offered for reuse; storing the holder as the
        // tag lets a recycled row skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_welfare_list_head, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Final so the click listener below can capture this game.
        final GameGiftResp.GameGiftModel model = getGroup(groupPosition);
        groupViewHolder.gameNameTv.setText(model.getGamename());
        Glide.with(context).load(model.getIcon())
                .crossFade()
                .centerCrop()
                .placeholder(R.drawable.default_welfare_list)
                .into(groupViewHolder.gameIv);
        // A new listener replaces the one from the row's previous game on every bind, so a
        // recycled header opens the URL of the game it now shows.
        groupViewHolder.gotoNetTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle=new Bundle();
                // Title is the game name followed by a fixed suffix, the same text getSharedModel
                // uses.
                bundle.putString("title", model.getGamename()+"官网");
                bundle.putString("web_view_url", model.getUrl());
                bundle.putBoolean("favorites", true);
                // putSerializable takes a Serializable, so SharedModel must stay serializable for
                // this line to compile.
                bundle.putSerializable("shared_type",getSharedModel(model));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_welfare_list_content, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // A new adapter is built on every bind with this group's gift list, so a reused child row
        // never keeps the previous game's gifts.
        childViewHolder.giftLv.setAdapter(new WelfareListAdapter(context, groupList.get(groupPosition).getGiftlist()));
        // Keeps the nested list out of focus handling so focus stays with the outer expandable
        // list.
        childViewHolder.giftLv.setFocusable(false);
        // The listener reads the gift from groupList at tap time by group and row position;
        // tapping the third gift of group 2 reads groupList.get(2).getGiftlist().get(2).
        childViewHolder.giftLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int giftId = groupList.get(groupPosition).getGiftlist().get(position).getGiftid();
                String image = groupList.get(groupPosition).getGiftlist().get(position).getImage();
                // A gift id of -1 marks an unusable gift: a short toast shows and no screen opens.
                if (giftId == -1) {
                    ToastUtils.showShort("礼包异常");
                } else {
                    Intent intent = new Intent(context, WelfareDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The key is spelled "gitId" as written; any reader of this extra must use
                    // that exact spelling.
                    bundle.putInt("gitId", giftId);
                    bundle.putString("shared_pic_url",image);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are selectable, so taps can reach the row and the nested list.
        return true;
    }





    /**
     * Holds one header row's views; ButterKnife fills the annotated fields from the row in the
     * constructor.
     */
    static class GroupViewHolder {
        @Bind(R.id.id_welfare_list_game_iv)
        ImageView gameIv;
        @Bind(R.id.id_item_welfare_game_tv)
        TextView gameNameTv;
        @Bind(R.id.id_item_welfare_go_tv)
        TextView gotoNetTv;

        public GroupViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holds the nested gift list of a child row, filled from the row by ButterKnife in the
     * constructor.
     */
    static class ChildViewHolder {
        @Bind(R.id.id_welfare_gift_lv)
        NoScrollListView giftLv;

        public ChildViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Builds share data for a game: title and text are the game name plus the fixed suffix, the
     * remote image is the share icon, the local image is the app logo, both link fields get the
     * game URL, and the type is fixed to "Favorites".
     */
    private SharedModel getSharedModel(GameGiftResp.GameGiftModel model){
        SharedModel sharedModel=new SharedModel();
        sharedModel.setText(model.getGamename()+"官网");
        sharedModel.setImageUrl(model.getShareicon());
        sharedModel.setLocalImage(BitmapUtils.getAppLogoLocalUrl(context));
        sharedModel.setUrl(model.getUrl());
        sharedModel.setTitleUrl(model.getUrl());
        sharedModel.setTitle(model.getGamename()+"官网");
        sharedModel.setType("Favorites");
        return sharedModel;
    }
}
