/*
 * Favorites screen: sets up the toolbar and a list backed by FavoritesAdapter, then asks the
 * presenter to load. The presenter answers through renderFavorites and deleteSuccess. A row tap
 * opens WebViewActivity with the entry's title, url and a rebuilt share payload. A delete tap
 * passes the row's title, url and position to the presenter.
 */
package com.gardatra.wnapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tortetro.lib.base.MVPBaseActivity;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.FavoritesResp;
import com.gardatra.wnapp.presenter.FavoritesPresenter;
import com.gardatra.wnapp.ui.adapter.FavoritesAdapter;
import com.gardatra.wnapp.ui.adapter.MyItemClickListener;
import com.gardatra.wnapp.ui.model.SharedModel;
import com.gardatra.wnapp.utils.BitmapUtils;
import com.gardatra.wnapp.view.IFavoritesView;

import java.util.List;

/**
 * @desc 我的收藏
 */
public class FavoritesActivity extends MVPBaseActivity<IFavoritesView, FavoritesPresenter> implements IFavoritesView {

	private ListView favoritesLv;
	private FavoritesAdapter adapter;

	@Override
	protected void initViewsAndEvents() {
		super.initViewsAndEvents();
		setBackLeftIv();
		setToolBarBg(R.color.color_primary);
		setTitleText(R.string.my_favorites);

		favoritesLv = (ListView) findViewById(R.id.id_favorites_lv);
		// The adapter is set before loading, so renderFavorites always has one to fill.
		adapter = new FavoritesAdapter(this);
		adapter.setOnDeleteClickListener(new MyItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				FavoritesResp.Favorites model = adapter.getItem(position);
				// The position goes along so deleteSuccess can remove the same row once the
				// presenter confirms.
				mPresenter.deleteItem(model.getTitle(), model.getUrl(), position);
			}
		});
		favoritesLv.setAdapter(adapter);
		favoritesLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FavoritesResp.Favorites model = adapter.getItem(position);
				Bundle bundle = new Bundle();
				bundle.putString("title", model.getTitle());
				bundle.putString("web_view_url", model.getUrl());
				bundle.putSerializable("shared_type", getSharedModel(model));
				// The favorites flag travels with the title, url and share payload.
				bundle.putBoolean("favorites", true);
				go(WebViewActivity.class, bundle);
			}
		});

		mPresenter.loadData();
	}

	/**
	 * Rebuilds the share payload from the saved favorite. The type "Favorites" makes WebViewActivity
	 * load the page with "?status=0".
	 */
	private SharedModel getSharedModel(FavoritesResp.Favorites model) {
		SharedModel sharedModel = new SharedModel();
		sharedModel.setText(model.getContent());
		sharedModel.setImageUrl(model.getImage());
		sharedModel.setLocalImage(BitmapUtils.getAppLogoLocalUrl(this));
		sharedModel.setUrl(model.getUrl());
		// The saved link serves as both the share url and the title url.
		sharedModel.setTitleUrl(model.getUrl());
		sharedModel.setTitle(model.getTitle());
		sharedModel.setType(WebViewActivity.TYPE_FAVORITES);
		return sharedModel;
	}

	@Override
	protected FavoritesPresenter createPresenter() {
		return new FavoritesPresenter();
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_favorites;
	}

	@Override
	public void renderFavorites(List<FavoritesResp.Favorites> favoritesList) {
		// A null or empty list shows the empty view and leaves any current rows in the adapter
		// untouched.
		if (favoritesList == null || favoritesList.size() == 0) {
			viewHelperController.showEmpty();
		} else {
			// Clearing first makes a reload replace the rows instead of appending duplicates.
			adapter.clear();
			adapter.addAll(favoritesList);
		}
	}

	@Override
	public void deleteSuccess(int position) {
		// Removes by index from the adapter's backing list, then refreshes; deleting position 1 of
		// 3 rows leaves 2, with the third row moving up.
		adapter.getList().remove(position);
		adapter.notifyDataSetChanged();
		// The empty view appears only once the last row is gone.
		if (adapter.getList().size() == 0) {
			viewHelperController.showEmpty();
		}
	}
}
