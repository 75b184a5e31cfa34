/*
 * Shows a paged list of activities in a ListView wrapped by an XRefreshView. The first load and
 * every pull-to-refresh call the presenter's initLoad, and pulling up calls nextPage. The
 * presenter answers through the IActiveView callbacks: firstPage replaces the list, nextPage
 * appends to it, and noMore and loadFailed only end the pull animations. Each callback stops the
 * animation for the gesture it answers, so the view is never left in a loading state.
 */
package com.gardatra.wnapp.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.tortetro.lib.base.MVPBaseFragment;
import com.tortetro.lib.utils.ToastUtils;
import com.tortetro.lib.widget.xrefreshview.XRefreshView;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.ActiveResp;
import com.gardatra.wnapp.presenter.ActivePresenter;
import com.gardatra.wnapp.ui.adapter.ActiveListAdapter;
import com.gardatra.wnapp.ui.view.SnailRefreshHeader;
import com.gardatra.wnapp.view.IActiveView;

import java.util.List;

/**
 * 功能描述：活动列表. Pull to refresh reloads page 1, pull up loads the next page; the presenter
 * decides when there is no more.
 */
public class ActiveFragment extends MVPBaseFragment<IActiveView, ActivePresenter> implements IActiveView {

    private XRefreshView xRefreshView;
    private ListView activeLv;
    private ActiveListAdapter adapter;

    public static ActiveFragment newInstance() {
        return new ActiveFragment();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        xRefreshView = (XRefreshView) rootView.findViewById(R.id.id_active_xrv);
        activeLv = (ListView) rootView.findViewById(R.id.id_active_lv);
        adapter = new ActiveListAdapter(getActivity());
        activeLv.setAdapter(adapter);
        // The first page is requested before the refresh listener is attached; its result still
        // arrives through firstPage.
        mPresenter.initLoad();

        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        SnailRefreshHeader header = new SnailRefreshHeader(getActivity());
        xRefreshView.setCustomHeaderView(header);
        // Pull-down and pull-up map onto the presenter's two requests; the presenter tracks which
        // page comes next.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.initLoad();
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                mPresenter.nextPage();
            }
        });
        xRefreshView.setPinnedTime(1000);
    }

    @Override
    protected ActivePresenter createPresenter() {
        return new ActivePresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_active;
    }

    @Override
    public void firstPage(List<ActiveResp.ActiveModel> activeList) {
        // Only the refresh animation is stopped, because a first page always answers initLoad.
        xRefreshView.stopRefresh();
        // An empty first page hides the refresh view and shows the empty state instead.
        if (activeList.size() == 0) {
            showNone();
            xRefreshView.setVisibility(View.GONE);
        } else {
            hideNone();
            // Clearing first means a refresh replaces the list rather than adding to it.
            adapter.clear();
            adapter.addAll(activeList);
        }
    }

    @Override
    public void nextPage(List<ActiveResp.ActiveModel> activeList) {
        // Appends without clearing, so with 10 rows on page 1 and 10 on page 2 the list shows 20.
        adapter.addAll(activeList);
        xRefreshView.stopLoadMore();
    }

    @Override
    public void noMore() {
        // Both are stopped because noMore can answer either a refresh or a load-more.
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
        ToastUtils.showShort("暂无更多");
    }

    @Override
    public void loadFailed() {
        // The rows already shown stay as they are; only the animations end.
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }
}
