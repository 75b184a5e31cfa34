/*
 * Shows game guide groups as up to two tabs, each swapping a StrategyTabFragment into the
 * strategy_container view. initViewsAndEvents hides the tab bar and asks the presenter to load
 * data. renderStrategyList then titles the tabs, builds one tab fragment per group and selects the
 * first. Tab clicks go through chooseSelected, which replaces the shown fragment, moves the
 * indicator and disables the chosen tab.
 */
package com.gardatra.wnapp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetro.lib.base.BaseFragment;
import com.tortetro.lib.base.MVPBaseFragment;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.StrategyResp;
import com.gardatra.wnapp.presenter.StrategyPresenter;
import com.gardatra.wnapp.utils.DensityUtils;
import com.gardatra.wnapp.utils.ResourceReader;
import com.gardatra.wnapp.view.IStrategyView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 游戏攻略
 */

public class StrategyFragment extends MVPBaseFragment<IStrategyView, StrategyPresenter> implements IStrategyView {

    @Bind(R.id.strategy_9yin_tab)
    TextView yinTv;

    @Bind(R.id.strategy_panda_tab)
    TextView pandaTv;

    @Bind(R.id.strategy_home_tab_icons)
    LinearLayout layout_tab;

    /**
     * Static, so every StrategyFragment instance shares one array. Each initViewsAndEvents
     * replaces it with two empty slots, which renderStrategyList then fills.
     */
    private static BaseFragment[] fragmentList;

    public static StrategyFragment newInstance() {
        return new StrategyFragment();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        fragmentList = new BaseFragment[2];
        layout_tab.setVisibility(View.GONE);
        // The loaded groups arrive through renderStrategyList, the IStrategyView callback; until
        // then the tab bar stays hidden.
        mPresenter.loadData();
    }

    @Override
    protected StrategyPresenter createPresenter() {
        return new StrategyPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_strategy;
    }

    @OnClick({R.id.strategy_9yin_tab, R.id.strategy_panda_tab})
    void onTabBtnClick(TextView textView) {
        // Maps the first tab to slot 0 and the second to slot 1; any other id falls back to slot
        // 0.
        switch (textView.getId()) {
            case R.id.strategy_9yin_tab:
                chooseSelected(textView, textView.getId(), fragmentList[0]);
                break;
            case R.id.strategy_panda_tab:
                chooseSelected(textView, textView.getId(), fragmentList[1]);
                break;
            default:
                chooseSelected(textView, textView.getId(), fragmentList[0]);
                break;
        }
    }

    private void chooseSelected(TextView tv, int resId, BaseFragment fragment) {
        // The replace goes through the activity's fragment manager rather than a child manager of
        // this fragment, so strategy_container is resolved in the activity's view hierarchy.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.strategy_container, fragment);
        fragmentTransaction.commit();
        setTabSelected(tv);
        // All tabs are re-enabled before the chosen one is disabled. In the other order the chosen
        // tab would end up enabled and could be tapped again to replace the same fragment.
        enableAllTabBtn();
        ButterKnife.findById(getActivity(), resId).setEnabled(false);
    }

    private void enableAllTabBtn() {
        ButterKnife.findById(getActivity(), R.id.strategy_9yin_tab).setEnabled(true);
        ButterKnife.findById(getActivity(), R.id.strategy_panda_tab).setEnabled(true);
    }

    private void setTabSelected(TextView btnSelected) {
        Drawable selectedDrawable = ResourceReader.readDrawable(getActivity(), R.drawable.shape_nav_indicator);
        // Width falls back to 168 px when the tab reports 0 because it has not been laid out yet,
        // as can happen on the first selection right after the tab bar is made visible. The height
        // is 3 dp converted to px.
        selectedDrawable.setBounds(0, 0, btnSelected.getWidth() == 0 ? 168 : btnSelected.getWidth(),
                DensityUtils.dipTopx(getActivity(), 3));
        btnSelected.setSelected(true);
        btnSelected.setCompoundDrawables(null, null, null, selectedDrawable);

        int size = layout_tab.getChildCount();
        // Every other child is deselected and cast to TextView to drop its indicator, so
        // layout_tab must hold only TextViews.
        for (int i = 0; i < size; i++) {
            if (btnSelected.getId() != layout_tab.getChildAt(i).getId()) {
                layout_tab.getChildAt(i).setSelected(false);
                ((TextView) layout_tab.getChildAt(i)).setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public void renderStrategyList(ArrayList<StrategyResp> strategyListResps) {
        // Titles are read from entries 0 and 1, and fragmentList has two slots, so a single group
        // hides the second tab and groups past the second are not shown.
        if (strategyListResps != null && strategyListResps.size() > 0) {
            yinTv.setText(strategyListResps.get(0).getTitle());
            if (strategyListResps.size() > 1) {
                pandaTv.setText(strategyListResps.get(1).getTitle());
            } else {
                pandaTv.setVisibility(View.GONE);
            }
            layout_tab.setVisibility(View.VISIBLE);
            for (int i = 0; i < strategyListResps.size() && i < fragmentList.length; i++) {
                StrategyTabFragment sFragment = new StrategyTabFragment();
                Bundle bundle = new Bundle();
                bundle.putString("titleTab", strategyListResps.get(i).getTitle());
                // The group's list is cast to Serializable, so getList must return a serializable
                // list such as an ArrayList, or the cast throws ClassCastException.
                bundle.putSerializable("strategyList", (Serializable) strategyListResps.get(i).getList());
                sFragment.setArguments(bundle);
                fragmentList[i] = sFragment;
            }
            chooseSelected(yinTv, R.id.strategy_9yin_tab, fragmentList[0]);
        }
    }
}
