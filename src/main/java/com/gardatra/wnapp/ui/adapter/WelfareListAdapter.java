/*
 * Renders each gift of one game as a row showing image, title, description, coin cost, claim count
 * and an exchange button. The list, getItem, inflate and context all come from the library base
 * class, which the constructor feeds. Each bind reloads the image through Glide, rewrites every
 * text and sets the button's look from the gift's claimed flag. The button's click opens
 * WelfareDetailsActivity with the gift id and image URL. A gift id of -1 shows a toast instead.
 * The same adapter also fills the nested list inside each WelfareGameListAdapter child row.
 */
package com.gardatra.wnapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortetro.lib.base.BaseAdapter;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.GameGiftResp;
import com.gardatra.wnapp.ui.activity.WelfareDetailsActivity;

import java.util.List;

public class WelfareListAdapter extends BaseAdapter<GameGiftResp.GameGiftModel.GiftModel> {

    public WelfareListAdapter(Context context, List<GameGiftResp.GameGiftModel.GiftModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is offered for reuse; otherwise the holder saved in its
        // tag is reused, so every field below must be rewritten on each bind.
        WelfareViewHolder welfareViewHolder=null;
        if(convertView==null){
            convertView=inflate(R.layout.item_welfare_list,null);
            welfareViewHolder=new WelfareViewHolder(convertView);
            convertView.setTag(welfareViewHolder);
        }else{
            welfareViewHolder= (WelfareViewHolder) convertView.getTag();
        }
        // Final so the click listener can capture this row's gift.
        final GameGiftResp.GameGiftModel.GiftModel resp=getItem(position);
        Glide.with(context).load(resp.getImage())
                .crossFade()
                .centerCrop()
                .placeholder(R.drawable.default_welfare_list)
                .into(welfareViewHolder.iconIv);
        // The integral value is shown as the coin cost.
        welfareViewHolder.coinTv.setText(String.valueOf(resp.getIntegral()));
        // String.valueOf turns a null content or title into the text "null" rather than failing.
        welfareViewHolder.descTv.setText(String.valueOf(resp.getContent()));
        // The claim count is formatted into the receive_count string resource.
        welfareViewHolder.receiveTv.setText(String.format(context.getResources().getString(R.string.receive_count),resp.getCounts()));
        welfareViewHolder.titleTv.setText(String.valueOf(resp.getTitle()));
        // Only an isget of exactly 1 counts as claimed, with gray background and green text; any
        // other value shows the exchange look with green background and white text.
        if (resp.getIsget()==1) {
            welfareViewHolder.exchangeBtn.setText("已领取");
            welfareViewHolder.exchangeBtn.setBackgroundResource(R.drawable.bg_gray_btn);
            welfareViewHolder.exchangeBtn.setTextColor(Color.parseColor("#4CC74A"));
        }else{
            welfareViewHolder.exchangeBtn.setText("兑换");
            welfareViewHolder.exchangeBtn.setBackgroundResource(R.drawable.bg_green_btn);
            welfareViewHolder.exchangeBtn.setTextColor(context.getResources().getColor(R.color.white));
        }
        // The listener is attached in both states, so a claimed gift still opens its details; it
        // is replaced on each bind so a recycled row acts on its current gift.
        welfareViewHolder.exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int giftId= resp.getGiftid();
                // A gift id of -1 is treated as unusable and only shows a short toast.
                if(giftId==-1){
                    ToastUtils.showShort("礼包异常");
                }else{
                    Intent intent=new Intent(context, WelfareDetailsActivity.class);
                    Bundle bundle=new Bundle();
                    // Same "gitId" key and image extra as the nested-list tap in
                    // WelfareGameListAdapter, so both routes open the details screen the same way.
                    bundle.putInt("gitId",giftId);
                    bundle.putString("shared_pic_url",resp.getImage());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds one gift row's six views, filled from the row by ButterKnife in the constructor.
     */
    static class WelfareViewHolder {
        @Bind(R.id.id_item_welfare_iv) ImageView iconIv;
        @Bind(R.id.id_item_welfare_title_tv)TextView titleTv;
        @Bind(R.id.id_item_welfare_desc_tv)TextView descTv;
        @Bind(R.id.id_item_welfare_receive_tv)TextView receiveTv;
        @Bind(R.id.id_item_welfare_snail_coin_tv)TextView coinTv;
        @Bind(R.id.id_item_welfare_exchange_btn) TextView exchangeBtn;
        public WelfareViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
