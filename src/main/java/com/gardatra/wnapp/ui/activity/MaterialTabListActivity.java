/*
 * Lists the entries for one tab and opens the chosen entry in a web page. The launching extras
 * give the game name, the tab title and the tab URL. The URL is cut down to the part after a fixed
 * prefix and handed to the presenter, whose result arrives in renderMaterialTabList. Tapping a row
 * passes its title, its URL and a SharedModel built from that row to WebViewActivity.
 */
package com.gardatra.wnapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.tortetro.lib.base.MVPBaseActivity;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.MaterialTabListResp;
import com.gardatra.wnapp.presenter.MaterialTabListPresenter;
import com.gardatra.wnapp.ui.adapter.MaterialTabListAdapter;
import com.gardatra.wnapp.ui.model.SharedModel;
import com.gardatra.wnapp.utils.BitmapUtils;
import com.gardatra.wnapp.view.IMaterialTabListView;

/**
 * @description 攻略列表
 */
public class MaterialTabListActivity extends MVPBaseActivity<IMaterialTabListView, MaterialTabListPresenter>
        implements IMaterialTabListView {

    @Bind(R.id.id_item_materialtablist_name_nlv)
    ListView mLv;

    private MaterialTabListAdapter tabListAdapter;

    private String materialTabName;
    private String materialTabUrl;
    private String gameName;
    /**
     * Prefix removed from the incoming tab URL before it is loaded.
     */
    private String headerUrl = "http://app.guidehost.example/m/pocket/";

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        gameName = extras.getString("gameName");
        materialTabName = extras.getString("materialTabName");
        materialTabUrl = extras.getString("materialTabUrl");

        // Keeps the text after the first occurrence of headerUrl; for example, headerUrl followed
        // by "a/b.html" becomes "a/b.html".
        materialTabUrl = materialTabUrl.substring(materialTabUrl.indexOf(headerUrl) + headerUrl.length());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_materialtablist;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        setToolBarBg(R.color.color_primary);
        setTitleText(materialTabName);
        setBackLeftIv();

        tabListAdapter = new MaterialTabListAdapter(this);
        mLv.setAdapter(tabListAdapter);

        // The load starts after the adapter is set, so results always have an adapter to append
        // to.
        mPresenter.loadMaterialTabList(materialTabUrl);

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MaterialTabListResp.MaterialTab resp = tabListAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", resp.getTitle());
                bundle.putString("web_view_url", resp.getUrl());
                // Every row opens with favorites set to true and a share model whose text, image
                // and link come from that row.
                bundle.putSerializable("shared_type", getSharedModel(resp));
                bundle.putBoolean("favorites", true);
                go(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    protected MaterialTabListPresenter createPresenter() {
        return new MaterialTabListPresenter();
    }

    private SharedModel getSharedModel(MaterialTabListResp.MaterialTab model) {
        SharedModel sharedModel = new SharedModel();
        sharedModel.setText(model.getDesciption());
        sharedModel.setImageUrl(model.getThumb());
        sharedModel.setLocalImage(BitmapUtils.getAppLogoLocalUrl(this));
        sharedModel.setUrl(model.getUrl());
        sharedModel.setTitleUrl(model.getUrl());
        // The title joins the game name and the row title with a hyphen; for example, "G" and "T"
        // give "G-T".
        sharedModel.setTitle(gameName + "-" + model.getTitle());
        sharedModel.setType("?status=0");

        return sharedModel;
    }

    @Override
    public void renderMaterialTabList(MaterialTabListResp resp) {
        // A null response or an empty list shows the empty view. Otherwise rows are appended with
        // addAll, so a second call adds to the rows already shown.
        if (resp == null || resp.getList().size() == 0) {
            viewHelperController.showEmpty();
        } else {
            tabListAdapter.addAll(resp.getList());
        }
    }
}
