/*
 * Shows MaterialTabListResp.MaterialTab items as rows of item_materialtab_list that carry only the
 * title. getView inflates a row and binds its holder once, keeps the holder as the row tag, and
 * reads it back on reuse before setting the text. The adapter starts with an empty list.
 */
package com.gardatra.wnapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetro.lib.base.BaseAdapter;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.MaterialTabListResp;

import java.util.ArrayList;

public class MaterialTabListAdapter extends BaseAdapter<MaterialTabListResp.MaterialTab> {

	public MaterialTabListAdapter(Context context) {
		super(context, new ArrayList<MaterialTabListResp.MaterialTab>());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MaterialViewHolder holder;
		if (convertView == null) {
			convertView = inflate(R.layout.item_materialtab_list, null);
			holder = new MaterialViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (MaterialViewHolder) convertView.getTag();
		}
		// The item comes from the base adapter's getItem, and a null item would fail at getTitle.
		MaterialTabListResp.MaterialTab materialTab = getItem(position);
		holder.text.setText(materialTab.getTitle());
		return convertView;
	}

	static class MaterialViewHolder {
		@Bind(R.id.id_item_materialtablist_name)
		TextView text;

		public MaterialViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
