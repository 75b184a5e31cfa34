/*
 * Hosts two tabbed pages, a strategy page and a material page, in a view pager driven by a tab
 * indicator. initViewsAndEvents first calls initDatas to rebuild the page list and the adapter. It
 * then reads the tab titles from R.array.title_data, attaches the adapter to the pager and links
 * the indicator to the pager at tab 0. Because the adapter reads mTabContents directly, the list
 * must be complete before setAdapter runs.
 */
package com.gardatra.wnapp.ui.fragment;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.tortetro.lib.base.BaseFragment;
import com.tortetro.lib.widget.ViewPagerIndicator;
import com.gardatra.wnapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述：资讯 & 资料库
 */
public class DataFragment extends BaseFragment {


    @Bind(R.id.id_data_fragment_vp)
    ViewPager mViewPager;
    @Bind(R.id.id_data_fragment_vip)
    ViewPagerIndicator mIndicator;

    /**
     * Filled anew by initDatas. The tab order here must match the title order in R.array.title_data.
     */
    private List<BaseFragment> mTabContents = new ArrayList<BaseFragment>();
    private FragmentPagerAdapter mAdapter;

    public static DataFragment newInstance() {
        return new DataFragment();
    }

    @Override
    protected void initViewsAndEvents() {
        initDatas();
        // Titles are matched to pages only by position, so title 0 labels the strategy page and
        // title 1 the material page.
        String[] datas = getResources().getStringArray(R.array.title_data);
        mIndicator.setTabItemTitles(Arrays.asList(datas));
        mViewPager.setAdapter(mAdapter);
        // Position 0 makes the strategy page the starting tab.
        mIndicator.setViewPager(mViewPager, 0);

    }

    private void initDatas() {
        // Runs again when the view is recreated, so the old pages are dropped first.
        mTabContents.clear();
        StrategyFragment strategyFragment = StrategyFragment.newInstance();
        MaterialFragment materialFragment = MaterialFragment.newInstance();
        mTabContents.add(strategyFragment);
        mTabContents.add(materialFragment);

        // The child fragment manager is used because the pages live inside this fragment. getItem
        // and getCount both read mTabContents, so position 0 gives the strategy page, position 1
        // the material page, and the count is 2.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public BaseFragment getItem(int position) {
                return mTabContents.get(position);
            }

            @Override
            public int getCount() {
                return mTabContents.size();
            }
        };
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_data;
    }
}
