/*
 * Shows one of two fixed descriptions chosen by the int extra "desc_type": getBundleExtras stores
 * it in type, and initViewsAndEvents reads it to pick both the body string resource and the
 * toolbar title.
 */
package com.gardatra.wnapp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetro.lib.base.BaseToolbarActivity;
import com.gardatra.wnapp.R;

public class DescActivity extends BaseToolbarActivity{
	public static final int TYPE_INVENT = 1001;
	public static final int TYPE_WELFARE = 1002;
	@Bind(R.id.id_desc_tv) TextView descTv;
	private int type;
	@Override
	public void getBundleExtras(Bundle extras) {
		super.getBundleExtras(extras);
		// getInt returns 0 when the key is absent, and 0 matches neither constant, so neither the
		// text nor the title is set.
		type = extras.getInt("desc_type");
	}

	@Override
	protected void initViewsAndEvents() {
		setToolBarBg(R.color.color_primary);
		setBackLeftIv();
		switch (type) {
			case TYPE_INVENT:
				descTv.setText(R.string.invite_details);
				setTitleText("邀请好友下载掌上蜗牛规则描述");
				break;
			case TYPE_WELFARE:
				descTv.setText(R.string.welfare_details);
				setTitleText("积分介绍");
				break;
			default:
				break;
		}

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_invite_details;
	}
}
