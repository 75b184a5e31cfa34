/*
 * Shows the customer service hotlines and opens the phone dialler for the row that is tapped. The
 * list is built by concatenating ServerLineModel.getServerLineList for types 0 to 3 in that order
 * and is shown through ServerLineAdapter. Opening the page also records a statistics event.
 */
package com.gardatra.wnapp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tortetro.lib.base.BaseToolbarActivity;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.ui.adapter.ServerLineAdapter;
import com.gardatra.wnapp.ui.model.ServerLineModel;
import com.gardatra.wnapp.utils.StatisticsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 客服热线. Shows the four ServerLineModel groups in one list; a tap hands the number to the
 * dialler, so no call permission is needed.
 */
public class ServerLineActivity extends BaseToolbarActivity {

	@Override
	protected void initViewsAndEvents() {
		setToolBarBg(R.color.color_primary);
		setBackLeftIv();
		setTitleText(R.string.service_line);

		List<ServerLineModel> lineList = new ArrayList<>();
		// The groups are appended in type order, so list positions run through group 0 first and
		// group 3 last.
		for (int type = 0; type < 4; type++) {
			lineList.addAll(ServerLineModel.getServerLineList(type));
		}
		// Final because the click listener below reads the tapped item from it.
		final ServerLineAdapter adapter = new ServerLineAdapter(this, lineList);
		ListView lineLv = (ListView) findViewById(R.id.id_service_line_lv);
		lineLv.setAdapter(adapter);
		lineLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The ListView has no header rows, so position indexes lineList directly.
				ServerLineModel model = adapter.getItem(position);
				// ACTION_DIAL only fills the number into the dialler; the user still starts the
				// call.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.phoneNum)));
			}
		});
		StatisticsUtils.statistics(this, "客服热线", "Customer service line");
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_service_line;
	}
}
