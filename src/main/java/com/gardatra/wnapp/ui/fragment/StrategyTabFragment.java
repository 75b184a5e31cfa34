/*
 * Shows a fixed list of strategies handed over in the fragment arguments and opens a tapped one in
 * WebViewActivity. initViewsAndEvents builds the adapter from strategyList, so it relies on
 * getExtraArguments having filled that list first. The tap handler puts the item's title, link and
 * share model in a bundle, then records a statistic keyed by tab title and item title.
 */
package com.gardatra.wnapp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.tortetro.lib.base.BaseFragment;
import com.tortetro.lib.widget.xrefreshview.XRefreshView;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.StrategyResp;
import com.gardatra.wnapp.ui.activity.WebViewActivity;
import com.gardatra.wnapp.ui.adapter.StrategyTabListAdapter;
import com.gardatra.wnapp.ui.model.SharedModel;
import com.gardatra.wnapp.utils.BitmapUtils;
import com.gardatra.wnapp.utils.StatisticsUtils;

import java.util.ArrayList;

public class StrategyTabFragment extends BaseFragment {
    @Bind(R.id.id_item_strategy_nlv)
    ListView mLv;
    ArrayList<StrategyResp.Strategy> strategyList;
    private StrategyTabListAdapter strategyTabListAdapter;
    private String titleTab;


    @Bind(R.id.id_strategy_tab_xrv)
    XRefreshView xRefreshView;

    @Override
    protected void getExtraArguments(Bundle arguments) {
        super.getExtraArguments(arguments);
        titleTab = arguments.getString("titleTab");
        // The raw cast takes whatever Serializable was stored; a missing key yields null, which
        // goes to the adapter as is.
        strategyList = (ArrayList) arguments.getSerializable("strategyList");
    }

    @Override
    protected void initViewsAndEvents() {
        // Both pull gestures are off, so the refresh view only wraps the list and nothing here
        // reloads the data.
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(false);
        strategyTabListAdapter = new StrategyTabListAdapter(getActivity(), strategyList);
        mLv.setAdapter(strategyTabListAdapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StrategyResp.Strategy resp = strategyTabListAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", resp.getTitle());
                bundle.putString("web_view_url", resp.getUrl());
                bundle.putBoolean("favorites", true);
                bundle.putSerializable("shared_type", getSharedModel(resp));
                go(WebViewActivity.class, bundle);
                // The event name joins tab and item titles with a dash, e.g. tab "Beginner" and
                // item "Boss guide" give "Beginner-Boss guide".
                StatisticsUtils.statistics(getActivity(), titleTab + "-" + resp.getTitle(), "Data");
            }
        });
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_strategy_tab1;
    }


    /**
     * Builds the share payload from the tapped item: its link fills both url fields, while the
     * local image is the app logo, not the item's thumb.
     */
    private SharedModel getSharedModel(StrategyResp.Strategy model) {
        SharedModel sharedModel = new SharedModel();
        sharedModel.setText(model.getDesciption());
        sharedModel.setImageUrl(model.getThumb());
        sharedModel.setLocalImage(BitmapUtils.getAppLogoLocalUrl(getActivity()));
        sharedModel.setUrl(model.getUrl());
        sharedModel.setTitleUrl(model.getUrl());
        sharedModel.setTitle(model.getTitle());
        sharedModel.setType("?status=0");
        return sharedModel;
    }
}
