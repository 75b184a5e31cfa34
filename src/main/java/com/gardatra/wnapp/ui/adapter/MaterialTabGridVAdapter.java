/*
 * Lists the entries of one material group as text cells, each of which opens
 * MaterialTabListActivity when tapped. getView fills a cell with the entry's name and sets a click
 * listener. The listener puts the game and group names, the entry name and the entry url into the
 * Intent extras, starts the activity and records a statistics event. The game and group names come
 * from the constructor, so every cell of one adapter shares them.
 */
package com.gardatra.wnapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetro.lib.base.BaseAdapter;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.MaterialResp;
import com.gardatra.wnapp.ui.activity.MaterialTabListActivity;
import com.gardatra.wnapp.utils.StatisticsUtils;

import java.util.List;

public class MaterialTabGridVAdapter extends BaseAdapter<MaterialResp.Material.MaterialModel> {
	private String gameName;
	private String tagName;

	public MaterialTabGridVAdapter(Context context, List<MaterialResp.Material.MaterialModel> list, String gameTitle, String tagTitle) {
		super(context, list);
		this.gameName = gameTitle;
		this.tagName = tagTitle;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MaterialViewHolder holder;
		if (convertView == null) {
			convertView = inflate(R.layout.item_material_list, null);
			holder = new MaterialViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (MaterialViewHolder) convertView.getTag();
		}
		final MaterialResp.Material.MaterialModel resp = getItem(position);
		holder.text.setText(resp.getName());
		// A fresh listener is set on every getView call and replaces the one a recycled cell held,
		// so a click always refers to the entry now shown. resp is final so the anonymous listener
		// can capture it.
		holder.text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// This key carries the game and group names joined by a hyphen: game Alpha and
				// group Guides give Alpha-Guides. The same joined string is the first argument of
				// the statistics call below.
				bundle.putString("gameName", gameName + "-" + tagName);
				bundle.putString("materialTabName", resp.getName());
				bundle.putString("materialTabUrl", resp.getUrl());
				intent.putExtras(bundle);
				// The explicit class target means the Intent names its activity directly instead
				// of being resolved by action.
				intent.setClass(context, MaterialTabListActivity.class);
				context.startActivity(intent);
				// The event is recorded only on a tap, after startActivity returns.
				StatisticsUtils.statistics(context, gameName + "-" +tagName, "Strategy");
			}
		});
		return convertView;
	}

	static class MaterialViewHolder {
		@Bind(R.id.id_material_list_tv)
		TextView text;

		public MaterialViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
