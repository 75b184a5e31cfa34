/*
 * Displays one material tab's items. getExtraArguments reads the title and item list that
 * MaterialFragment stored under "titleTabs" and "list". initViewsAndEvents hands both to a
 * MaterialTab1ListAdapter attached to the bound list view. The adapter is built from the fields
 * set in getExtraArguments, so those arguments have to be read first.
 */
package com.gardatra.wnapp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.tortetro.lib.base.BaseFragment;
import com.tortetro.lib.widget.xrefreshview.XRefreshView;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.MaterialResp;
import com.gardatra.wnapp.ui.adapter.MaterialTab1ListAdapter;

import java.util.List;

/**
 * @ClassName: MaterialTabFragment
 * @Description: 素材tab1
 */
public class MaterialTabFragment extends BaseFragment {
    @Bind(R.id.id_item_manterial_nlv)
    ListView materialLv;
    @Bind(R.id.id_material_tab_xrv)
    XRefreshView xRefreshView;

    private List<MaterialResp.Material> list;

    private MaterialTab1ListAdapter materialTab1ListAdapter;
    private String titleTab;

    @Override
    protected void getExtraArguments(Bundle bundle) {
        super.getExtraArguments(bundle);
        titleTab = bundle.getString("titleTabs");
        list = (List<MaterialResp.Material>) bundle.getSerializable("list");
    }

    @Override
    protected void initViewsAndEvents() {
        // Pull-to-refresh and load-more are both switched off, so the wrapper only hosts the list.
        // Every item comes from the arguments.
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(false);
        materialTab1ListAdapter = new MaterialTab1ListAdapter(getActivity(), list,titleTab);
        materialLv.setAdapter(materialTab1ListAdapter);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_material_tab;
    }
}
