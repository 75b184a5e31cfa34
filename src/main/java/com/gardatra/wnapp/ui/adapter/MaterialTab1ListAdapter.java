/*
 * Builds one row per MaterialResp.Material group from fragment_material_tab1: an icon, the group
 * title, and a NoScrollGridView whose own MaterialTabGridVAdapter lists the group's entries. The
 * game name given to the constructor is passed, together with each group's title, into every grid
 * adapter. The grid adapter uses that pair for its click navigation and statistics.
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
import com.tortetro.lib.widget.NoScrollGridView;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.MaterialResp;

import java.util.List;

public class MaterialTab1ListAdapter extends BaseAdapter<MaterialResp.Material> {
	
	/**
	 * Set once in the constructor and shared by the grid adapters of all rows.
	 */
	private String gameName;

	public MaterialTab1ListAdapter(Context context, List<MaterialResp.Material> list, String gameTitle) {
		super(context, list);
		this.gameName = gameTitle;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MaterialViewHolder holder;
		if (convertView == null) {
			convertView = inflate(R.layout.fragment_material_tab1, null);
			holder = new MaterialViewHolder(convertView);
			holder.textName = (TextView) convertView.findViewById(R.id.manterial_tab1_name);
			holder.noScrollGridView = (NoScrollGridView) convertView.findViewById(R.id.manterial_tab1_sys_gridview);
			holder.imageView = (ImageView) convertView.findViewById(R.id.manterial_tab1_iv);
			convertView.setTag(holder);
		} else {
			holder = (MaterialViewHolder) convertView.getTag();
		}
		MaterialResp.Material resp = getItem(position);
		// Loading into the holder's ImageView replaces any earlier request for that view when the
		// row is reused.
		Glide.with(context).load(resp.getIcon()).centerCrop().into(holder.imageView);
		holder.textName.setText(resp.getTitle());
		List<MaterialResp.Material.MaterialModel> sysList = resp.getList();
		// A new grid adapter is made on each getView call, including for a recycled row, so the
		// grid shows this position's entries rather than those of the group the row last held.
		holder.noScrollGridView.setAdapter(new MaterialTabGridVAdapter(context, sysList, gameName, resp.getTitle()));
		return convertView;
	}

	/**
	 * One instance per inflated row, kept as the row's tag.
	 */
	static class MaterialViewHolder {
		@Bind(R.id.manterial_tab1_name)
		TextView textName;
		@Bind(R.id.manterial_tab1_iv)
		ImageView imageView;
		@Bind(R.id.manterial_tab1_sys_gridview)
		NoScrollGridView noScrollGridView;

		public MaterialViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
