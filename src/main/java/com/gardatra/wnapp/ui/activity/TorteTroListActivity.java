/*
 * Shows a grid of game entries. On setup it configures the toolbar, attaches an empty adapter to
 * the bound grid, asks the presenter to load the list and records a statistics event. The
 * presenter then calls renderGameList, which either shows the empty view or replaces the adapter's
 * contents.
 */
package com.gardatra.wnapp.ui.activity;

import android.widget.GridView;

import butterknife.Bind;

import com.tortetro.lib.base.MVPBaseActivity;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.TorteTroResp;
import com.gardatra.wnapp.presenter.TorteTroPresenter;
import com.gardatra.wnapp.ui.adapter.TorteTroListAdapter;
import com.gardatra.wnapp.utils.StatisticsUtils;
import com.gardatra.wnapp.view.ITorteTroView;

import java.util.List;

/**
 * 类别:蜗牛游戏列表
 *
 */
public class TorteTroListActivity extends MVPBaseActivity<ITorteTroView, TorteTroPresenter> implements ITorteTroView {

	@Bind(R.id.id_snail_game_gv)
	GridView gameGv;

	private TorteTroListAdapter adapter;

	@Override
	protected void initViewsAndEvents() {
		super.initViewsAndEvents();
		setBackLeftIv();
		setToolBarBg(R.color.color_primary);
		setTitleText(R.string.snail_game);

		adapter = new TorteTroListAdapter(this);
		gameGv.setAdapter(adapter);

		// The adapter is attached before loading starts, so a callback from the presenter finds it
		// already set.
		mPresenter.loadTorteTro();
		StatisticsUtils.statistics(this, "游戏推荐", "Snail game");
	}

	@Override
	protected TorteTroPresenter createPresenter() {
		return new TorteTroPresenter();
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_snail_game_list;
	}

	@Override
	public void renderGameList(List<TorteTroResp.TorteTro> gameList) {
		// Null and empty lists both show the empty state, and in that case the adapter's previous
		// contents are left in place.
		if(gameList==null||gameList.size()==0){
			viewHelperController.showEmpty();
		}else{
			adapter.clear();
			adapter.addAll(gameList);
		}
	}
}
