/*
 * Runs the welfare screen: a header with login state and points, a horizontal strip of new gift
 * packs and an always-expanded list of game gifts. WelfarePresenter fetches the data, and its
 * results come back through renderNewGift and renderGameGift, which stop the refresh spinner and
 * rebuild their adapters. Loads start from lazyLoad on first show, from pull-to-refresh and from a
 * UserChangeEvent, each firing both presenter loads. isPrepared, set by either render method,
 * stops lazyLoad from loading again.
 */
package com.gardatra.wnapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetro.lib.base.MVPBaseFragment;
import com.tortetro.lib.utils.ToastUtils;
import com.tortetro.lib.widget.xrefreshview.XRefreshView;
import com.tortetro.lib.widget.xrefreshview.XScrollView;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.GameGiftResp;
import com.gardatra.wnapp.biz.resp.NewGiftResp;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.event.UserChangeEvent;
import com.gardatra.wnapp.presenter.WelfarePresenter;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.activity.WelfareDetailsActivity;
import com.gardatra.wnapp.ui.adapter.GalleryAdapter;
import com.gardatra.wnapp.ui.adapter.MyItemClickListener;
import com.gardatra.wnapp.ui.adapter.WelfareGameListAdapter;
import com.gardatra.wnapp.ui.view.SnailRefreshHeader;
import com.gardatra.wnapp.view.IWelfareView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelfareFragment extends MVPBaseFragment<IWelfareView, WelfarePresenter>
        implements IWelfareView {

    @Bind(R.id.id_welfare_integral_tv)
    TextView integralTv;
    @Bind(R.id.id_welfare_login_tv)
    TextView loginTv;
    @Bind(R.id.id_welfare_hlv)
    RecyclerView welfareHlv;
    @Bind(R.id.id_welfare_elv)
    ExpandableListView mExListView;
    @Bind(R.id.id_welfare_xrv)
    XRefreshView xRefreshView;

    /**
     * Set true by either render method and never reset here, so later lazyLoad calls skip the
     * header update and both loads.
     */
    private boolean isPrepared;

    public WelfareFragment() {
    }

    public static WelfareFragment newInstance() {
        return new WelfareFragment();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(false);
        // Pull-down uses a custom header while pull-up stays off; a refresh reissues both
        // requests, and whichever render method runs first stops the spinner.
        xRefreshView.setCustomHeaderView(new SnailRefreshHeader(getActivity()));
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            // 数据刷新监听
            @Override
            public void onRefresh() {
                mPresenter.loadNewGift();
                mPresenter.loadGiftList();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (!isPrepared) {
            setLoginInfo();
            mPresenter.loadNewGift();
            mPresenter.loadGiftList();
        }
    }

    @Override
    protected WelfarePresenter createPresenter() {
        return new WelfarePresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_welfare;
    }

    @OnClick(R.id.id_welfare_userinfo_rl)
    void gotoUserInfo() {
        LoginContext.getInstance().gotoTask(getActivity(), AppConstants.LoginType.LOGIN_TASK);
    }

    @Override
    public void renderNewGift(NewGiftResp resp) {
        isPrepared = true;
        xRefreshView.stopRefresh();
        // A null pack leaves the strip's previous adapter in place, though the spinner has already
        // been stopped.
        if (resp.getPack() != null) {
            final GalleryAdapter mGiftAdapter = new GalleryAdapter(getActivity(), resp.getPack());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            welfareHlv.setLayoutManager(linearLayoutManager);
            welfareHlv.setAdapter(mGiftAdapter);
            mGiftAdapter.setOnMyItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getActivity(), WelfareDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    try {
                        // Integer.valueOf throws on a non-numeric pack number, caught below to
                        // show a toast instead of opening details: "12" opens gift 12 while "abc"
                        // only toasts.
                        bundle.putInt("gitId", Integer.valueOf(mGiftAdapter.getItem(position).getPacknum()));
                        bundle.putString("shared_pic_url", mGiftAdapter.getItem(position).getImage());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }catch (Exception e){
                        ToastUtils.showShort("礼包异常");
                    }

                }
            });
        }
    }

    @Override
    public void renderGameGift(GameGiftResp resp) {
        isPrepared = true;
        xRefreshView.stopRefresh();
        // Any msgcode other than 1 counts as failure: only its message is toasted and the current
        // list stays.
        if (1 != resp.getMsgcode()) {
            ToastUtils.showShort(resp.getMsg());
        } else {
            List<GameGiftResp.GameGiftModel> gameList = resp.getList();
            final WelfareGameListAdapter mExAdapter = new WelfareGameListAdapter(getActivity(),
                    gameList);
            mExListView.setAdapter(mExAdapter);
            mExListView.setGroupIndicator(null);
            // Every group is expanded once, and the group-click listener below returns true,
            // consuming taps so no group can collapse.
            for (int i = 0; i < mExAdapter.getGroupCount(); i++) {
                mExListView.expandGroup(i);
            }

            mExListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                            long id) {
                    return true;
                }
            });

            mExListView.setFocusable(false);

            // After the list is filled, the enclosing scroll view is moved back to its top.
            XScrollView xscrollView = ButterKnife.findById(getView(), R.id.id_welfare_xsv);
            xscrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Runs on the main thread, so the header views can be set directly; it repeats the first-show
     * work regardless of isPrepared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntegralChange(UserChangeEvent event) {
        setLoginInfo();
        mPresenter.loadNewGift();
        mPresenter.loadGiftList();
    }

    /**
     * Points show only when LoginContext reports a login and has user info, e.g. integral 50 gives
     * "50积分"; a login with null info falls back to the logged-out texts.
     */
    private void setLoginInfo() {
        UserInfoResp resp = LoginContext.getInstance().getUserInfo();
        if (LoginContext.getInstance().isLogin() && resp != null) {
            loginTv.setText("领取更多积分");
            integralTv.setText(resp.getIntegral() + "积分");
        } else {
            loginTv.setText("未登录");
            integralTv.setText("我的积分？");
        }
    }
}
