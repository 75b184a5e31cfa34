/*
 * Shows the user's task screen: a points counter and two tabs, daily tasks and fixed tasks, each
 * in its own fragment inside a ViewPager. Setup shows the points cached in LoginContext and asks
 * the presenter to load tasks. The presenter answers through renderList, which rebuilds tabs,
 * fragments and adapter from the response. EventBus handlers keep the screen current: a
 * UserChangeEvent updates the points, and a TaskEvent with its flag set triggers another load, so
 * renderList can run many times while the activity lives.
 */
package com.gardatra.wnapp.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetro.lib.base.BaseFragment;
import com.tortetro.lib.base.MVPBaseActivity;
import com.tortetro.lib.widget.AnimTextView;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.TaskResp;
import com.gardatra.wnapp.event.FixedTaskChangeEvent;
import com.gardatra.wnapp.event.TaskChangeEvent;
import com.gardatra.wnapp.event.TaskEvent;
import com.gardatra.wnapp.event.UserChangeEvent;
import com.gardatra.wnapp.presenter.MyTaskPresenter;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.adapter.TaskTitleAdapter;
import com.gardatra.wnapp.ui.fragment.DailyTaskFragment;
import com.gardatra.wnapp.ui.fragment.FixedTaskFragment;
import com.gardatra.wnapp.view.IMyTaskView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTaskActivity extends MVPBaseActivity<IMyTaskView, MyTaskPresenter> implements IMyTaskView {

    @Bind(R.id.id_task_tl)
    TabLayout mTabLayout;
    @Bind(R.id.id_task_vp)
    ViewPager mViewPager;
    @Bind(R.id.id_my_task_integral_tv)
    AnimTextView integralTv;
    /**
     * Tab labels from R.array.earn_point_title; renderList reads entries 0 and 1, so the array
     * needs at least two.
     */
    private String[] titles;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        setBackLeftIv();
        setToolBarBg(R.color.color_primary);
        setTitleText(R.string.my_task);
        getRightText(R.string.integral_details);
        // Must run before loadTaskData, because renderList indexes titles.
        initTabs();
        // Shows the stored points at once, so the counter is filled before the network result
        // arrives.
        integralTv.setText(String.valueOf(LoginContext.getInstance().getUserInfo().getIntegral()),true);
        mPresenter.loadTaskData();
    }

    private void initTabs() {
        titles = getResources().getStringArray(R.array.earn_point_title);
    }

    @Override
    protected MyTaskPresenter createPresenter() {
        return new MyTaskPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_task;
    }

    @Override
    public void renderList(TaskResp resp) {
        // A null response, or one with both lists empty, shows the empty view and leaves tabs and
        // points as they were; one non-empty list is enough to build both tabs.
        if(resp == null || (resp.getStatictask().size() ==0 && resp.getDailytask().size() ==0 )){
            viewHelperController.showEmpty();
            return;
        }

        integralTv.setText(String.valueOf(resp.getIntegral()),true);

        // Clears tabs from an earlier call so a reload does not stack extra tabs.
        mTabLayout.removeAllTabs();
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[1]));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        List<BaseFragment> mFragList = new ArrayList<>();
        DailyTaskFragment dailyFrag = new DailyTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TaskList", (java.io.Serializable) resp.getDailytask());//"TaskList"为Fragment通信的标识
        dailyFrag.setArguments(bundle);
        mFragList.add(dailyFrag);
        // The daily list is also posted on EventBus so any existing subscriber can pick up the new
        // list.
        EventBus.getDefault().post(new TaskChangeEvent(resp.getDailytask()));


        FixedTaskFragment fixedFrag = new FixedTaskFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("TaskList", (java.io.Serializable) resp.getStatictask());//"TaskList"为Fragment通信的标识
        fixedFrag.setArguments(bundle2);
        mFragList.add(fixedFrag);
        EventBus.getDefault().post(new FixedTaskChangeEvent(resp.getStatictask()));

        // Fragment order matches titles: index 0 is daily, index 1 is fixed.
        TaskTitleAdapter mAdapter = new TaskTitleAdapter(getSupportFragmentManager(), titles, mFragList);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager already fills the tabs; setTabsFromPagerAdapter would drop its adapter
        // observer, and the next reload's setAdapter then throws (support library 24+)
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.toolbar_right_tv)
    void gotoIntegral() {
        go(IntegralDetailsActivity.class);
    }

    @OnClick(R.id.id_my_task_guize_tv)
    void gotoGuize() {
        go(IntegralActivity.class);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true has the base activity register this screen on EventBus, which the two
        // @Subscribe handlers need.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntegralChange(UserChangeEvent event) {
        // a logout posts UserChangeEvent(null): no user, no points to show
        if (event.getResp() != null) {
            integralTv.setText(String.valueOf(event.getResp().getIntegral()),true);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskChange(TaskEvent event) {
        // PhoneBindingActivity posts TaskEvent(true) after a successful bind, so the task lists
        // reload.
        if(event.isTaskChanged()){
            mPresenter.loadTaskData();
        }

    }
}
