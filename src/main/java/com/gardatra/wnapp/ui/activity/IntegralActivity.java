/*
 * Static information screen: it sets the toolbar colour, the back button and a fixed title over
 * activity_integral and loads no data.
 */
package com.gardatra.wnapp.ui.activity;

import com.tortetro.lib.base.BaseToolbarActivity;
import com.gardatra.wnapp.R;

public class IntegralActivity extends BaseToolbarActivity {

	@Override
	protected void initViewsAndEvents() {
		setToolBarBg(R.color.color_primary);
		setBackLeftIv();
		setTitleText("积分说明");
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_integral;
	}
}
