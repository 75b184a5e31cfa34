/*
 * Shows a material screen with up to two tabs, whose titles and contents arrive from
 * MaterialPresenter through renderMaterialTab1List. initViewsAndEvents hides the tab row and asks
 * the presenter to load. When the callback delivers a non-empty list, each of the first two
 * entries becomes a MaterialTabFragment, with its title and kind list carried in an argument
 * Bundle. Each fragment is stored in the static fragmentList slot with the same index.
 * chooseSelected swaps the chosen fragment into material_container and updates the tab state,
 * first for the first tab and then on each tab click.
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
import com.gardatra.wnapp.biz.resp.MaterialResp;
import com.gardatra.wnapp.presenter.MaterialPresenter;
import com.gardatra.wnapp.utils.DensityUtils;
import com.gardatra.wnapp.utils.ResourceReader;
import com.gardatra.wnapp.view.IMaterialTabView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @ClassName: MaterialFragment
 * @Description: 素材tab页面
 */
public class MaterialFragment extends MVPBaseFragment<IMaterialTabView, MaterialPresenter> implements IMaterialTabView {

    @Bind(R.id.material_9yin_tab)
    TextView yinTv; //9yin tag
    @Bind(R.id.material_panda_tab)
    TextView pandaTv; //panda tag
    @Bind(R.id.material_home_tab_icons)
    LinearLayout layout_tab; //tab外层ll

    /**
     * Slot 0 belongs to the 9yin tab and slot 1 to the panda tab. Because the array is static, it
     * is shared by every instance.
     */
    private static BaseFragment[] fragmentList; //tab fragment列表

    public static MaterialFragment newInstance() {//实例化 返回MaterialFragment
        return new MaterialFragment();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The array is recreated each time the views are set up, with two slots matching the two
        // tab views.
        fragmentList = new com.tortetro.lib.base.BaseFragment[2];
        // 数据没有填充回来 先隐藏
        layout_tab.setVisibility(View.GONE);
        // The presenter answers through renderMaterialTab1List, which is the only place that makes
        // the tab row visible again.
        mPresenter.loadData();
    }

    @Override
    protected MaterialPresenter createPresenter() {
        return new MaterialPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_material;
    }

    /**
     * 响应按钮点击保证唯一被选处于被选中
     */
    @OnClick({R.id.material_9yin_tab, R.id.material_panda_tab})
    void onTabBtnClick(TextView v) {
        // Maps the clicked view's id to its fragmentList slot; any other id falls back to slot 0.
        switch (v.getId()) {
            case R.id.material_9yin_tab: //第一个tab
                chooseSelected(v, v.getId(), fragmentList[0]);
                break;
            case R.id.material_panda_tab: //第二个tab
                chooseSelected(v, v.getId(), fragmentList[1]);
                break;
            default:
                chooseSelected(v, v.getId(), fragmentList[0]);
        }
    }

    private void chooseSelected(TextView v, int tabId, BaseFragment fragment) {

        // replace removes whatever fragment sits in material_container, so only the chosen tab's
        // content shows. commit schedules the change rather than running it at once.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

        ft.replace(R.id.material_container, fragment); //fragment跳转
        ft.commit();

        setTabSelected(v);
        // All tabs are re-enabled before the chosen one is disabled, so it cannot be clicked again
        // while the other stays clickable. Reversing these two calls would leave every tab
        // enabled.
        enableAllTabBtn();
        ButterKnife.findById(getActivity(), tabId).setEnabled(false);
    }

    private void enableAllTabBtn() {
        ButterKnife.findById(getActivity(), R.id.material_9yin_tab).setEnabled(true);
        ButterKnife.findById(getActivity(), R.id.material_panda_tab).setEnabled(true);
    }

    /**
     * 设置TABbtn被选中后选中状态的样式
     */
    private void setTabSelected(TextView btnSelected) {
        // Draws a 3dp-high indicator under the chosen tab, as wide as the tab. Before layout,
        // getWidth returns 0, so 168 pixels is used instead. This happens for the default
        // selection made right after the data arrives.
        Drawable drawable = ResourceReader.readDrawable(getActivity(), R.drawable.shape_nav_indicator);
        int w = btnSelected.getWidth();
        int width = w == 0 ? 168 : w;
        drawable.setBounds(0, 0, width, DensityUtils.dipTopx(getActivity(), 3));
        btnSelected.setSelected(true);
        btnSelected.setCompoundDrawables(null, null, null, drawable);

        //设置其它tab的状态
        int count = layout_tab.getChildCount();
        // Every other child of the tab row, matched by id, loses its selected state and indicator.
        // The cast assumes each child is a TextView.
        for (int i = 0; i < count; i++) {
            if (btnSelected.getId() != layout_tab.getChildAt(i).getId()) {
                layout_tab.getChildAt(i).setSelected(false);
                ((TextView) layout_tab.getChildAt(i)).setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * 初始化tab fragment列表 显示状态
     */
    @Override
    public void renderMaterialTab1List(ArrayList<MaterialResp> materialListResps) {
        // A null or empty list leaves the tab row hidden and no fragment shown.
        if (materialListResps != null && materialListResps.size() > 0) {

            // Tab titles come from entries 0 and 1 in that order, matching the fragmentList slots;
            // a single entry hides the second tab and entries past the second are not shown.
            yinTv.setText(materialListResps.get(0).getTitle());
            if (materialListResps.size() > 1) {
                pandaTv.setText(materialListResps.get(1).getTitle());
            } else {
                pandaTv.setVisibility(View.GONE);
            }
            layout_tab.setVisibility(View.VISIBLE);

            // The loop is bounded by both the list size and the two slots. A one-entry list fills
            // only slot 0; a longer list fills both.
            for (int i = 0; i < materialListResps.size() && i < fragmentList.length; i++) {

                MaterialTabFragment materialtabfragment = new MaterialTabFragment();
                Bundle bundle = new Bundle();
                bundle.putString("titleTabs", materialListResps.get(i).getTitle());
                // getKind's value is cast to Serializable so it can go in the Bundle.
                // MaterialTabFragment reads it back under the same "list" key.
                bundle.putSerializable("list", (Serializable) materialListResps.get(i).getKind());
                materialtabfragment.setArguments(bundle);

                fragmentList[i] = materialtabfragment;
            }
            //添加默认
            chooseSelected(yinTv, R.id.material_9yin_tab, fragmentList[0]);
        }
    }
}
