/*
 * Shows RecordResp.Record entries in a list, starting from the empty list the constructor passes
 * up. getView inflates item_integral_detail only when no row is offered for reuse and keeps its
 * ViewHolder as the row tag. It then writes the record's title, integral, time and left values
 * into that holder.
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
import com.gardatra.wnapp.biz.resp.RecordResp;

import java.util.ArrayList;

public class IntegralDetailAdapter extends BaseAdapter<RecordResp.Record> {

	public IntegralDetailAdapter(Context context) {
		super(context, new ArrayList<RecordResp.Record>());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled rows carry the holder set as their tag below, so the cast on reuse holds only
		// for rows that came from this method.
		if (convertView == null) {
			convertView = inflate(R.layout.item_integral_detail, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RecordResp.Record model = getItem(position);
		holder.titleTv.setText(model.getTitle());
		holder.integralTv.setText(model.getIntegral());
		holder.dateTv.setText(model.getTime());
		// The left value is joined to a fixed label by string concatenation, so a null value
		// appears as the text null.
		holder.leftTv.setText("余额:" + model.getLeft());
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.id_item_integral_detail_title_tv)
		TextView titleTv;
		@Bind(R.id.id_item_integral_detail_integral_tv)
		TextView integralTv;
		@Bind(R.id.id_item_integral_detail_tv)
		TextView dateTv;
		@Bind(R.id.id_item_integral_detail_left_tv)
		TextView leftTv;

		public ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}
	}

}
