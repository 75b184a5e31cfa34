/*
 * Fills each hotline row with the model's gameName and phoneNum. It keeps no view holder, so both
 * TextViews are looked up again each time a row is bound.
 */
package com.gardatra.wnapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetro.lib.base.BaseAdapter;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.ui.model.ServerLineModel;

import java.util.List;

/**
 * Hotline rows: game name (with its transfer hint) and phone number.
 */
public class ServerLineAdapter extends BaseAdapter<ServerLineModel> {

	public ServerLineAdapter(Context context, List<ServerLineModel> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when there is no row to recycle; a recycled row simply has its text
			// overwritten.
			convertView = inflate(R.layout.item_server_line, null);
		}
		TextView nameTv = (TextView) convertView.findViewById(R.id.id_item_server_line_name_tv);
		TextView phoneTv = (TextView) convertView.findViewById(R.id.id_item_server_line_phone_tv);
		ServerLineModel model = getItem(position);
		nameTv.setText(model.gameName);
		phoneTv.setText(model.phoneNum);
		return convertView;
	}
}
