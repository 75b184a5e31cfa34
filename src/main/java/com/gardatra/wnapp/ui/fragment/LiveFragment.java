/*
 * Shows game live streams, with the first stream as a large header and the rest in a grid, plus
 * pull-to-refresh and load-more. The fragment serves as the ILiveView of a LivePresenter. It calls
 * initLoad at start and on refresh and nextPage on load-more, and the presenter answers through
 * firstPage, nextPage, noMore or loadFailed. Tapping the header or a grid item opens the stream's
 * mobile link in WebViewActivity with share data, and records a statistics event.
 */
package com.gardatra.wnapp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortetro.lib.base.MVPBaseFragment;
import com.tortetro.lib.utils.ToastUtils;
import com.tortetro.lib.widget.xrefreshview.XRefreshView;
import com.tortetro.lib.widget.xrefreshview.XScrollView;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.LiveRespV2;
import com.gardatra.wnapp.presenter.LivePresenter;
import com.gardatra.wnapp.ui.activity.WebViewActivity;
import com.gardatra.wnapp.ui.adapter.LiveAdapter;
import com.gardatra.wnapp.ui.model.SharedModel;
import com.gardatra.wnapp.ui.view.SnailRefreshHeader;
import com.gardatra.wnapp.utils.BitmapUtils;
import com.gardatra.wnapp.utils.StatisticsUtils;
import com.gardatra.wnapp.view.ILiveView;

import java.util.List;

/**
 * 功能描述：游戏直播
 */
public class LiveFragment extends MVPBaseFragment<ILiveView, LivePresenter> implements ILiveView {

    @Bind(R.id.id_live_head)
    View topView;
    @Bind(R.id.id_live_xrv)
    XRefreshView xRefreshView;
    @Bind(R.id.id_live_gv)
    GridView gridView;
    @Bind(R.id.id_live_head_iv)
    ImageView iv;
    @Bind(R.id.id_live_top_title_tv)
    TextView titleTv;
    @Bind(R.id.id_live_top_game_tv)
    TextView gameTv;

    private LiveAdapter adapter;
    /**
     * The stream taken from the front of the first page to fill the header; onHeadClick opens it,
     * so it is null until firstPage has received a non-empty list.
     */
    private LiveRespV2.LiveData.LiveModel respHead;

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        adapter = new LiveAdapter(getActivity());
        gridView.setAdapter(adapter);
        mPresenter.initLoad();

        // The header stays hidden until firstPage has a stream to put in it.
        topView.setVisibility(View.GONE);

        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        SnailRefreshHeader header = new SnailRefreshHeader(getActivity());
        xRefreshView.setCustomHeaderView(header);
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
    protected LivePresenter createPresenter() {
        return new LivePresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_live;
    }

    /**
     * Called for the first page and for every refresh, so it resets the header and the grid each
     * time.
     */
    @Override
    public void firstPage(final List<LiveRespV2.LiveData.LiveModel> liveList) {
        xRefreshView.stopRefresh();
        // An empty page shows the empty state and hides the whole refresh container; nothing after
        // this runs, so respHead keeps any earlier value.
        if (liveList.size() == 0) {
            showNone();
            xRefreshView.setVisibility(View.GONE);
        } else {
            // A page shorter than LivePresenter.PAGE_SIZE is taken to be the last one, so
            // load-more is switched off; a full page switches it back on.
            if (liveList.size() < LivePresenter.PAGE_SIZE) {
                xRefreshView.setPullLoadEnable(false);
            } else {
                xRefreshView.setPullLoadEnable(true);
            }
            hideNone();
            topView.setVisibility(View.VISIBLE);
            // The first stream moves to the header and is removed from the list so the grid does
            // not show it twice; this changes the caller's list. For example, 5 streams give one
            // header and 4 grid cells.
            respHead = liveList.get(0);
            liveList.remove(0);
            Glide.with(mContext).load(respHead.getCover()).crossFade()
                    .centerCrop()
                    .placeholder(R.drawable.default_live_top)
                    .into(iv);
            titleTv.setText(respHead.getTitle());
            gameTv.setText(respHead.getGame_name());
            // Clearing first makes a refresh replace the grid instead of appending to it.
            adapter.clear();
            adapter.addAll(liveList);
            gridView.setFocusable(false);

            // Positions come from the adapter, which excludes the header stream, so grid item 0 is
            // the second stream of the page.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LiveRespV2.LiveData.LiveModel model = adapter.getItem(position);
                    alert(model);
                }
            });
            // Scrolls back to the top after a refresh so the new header is in view.
            XScrollView sv = ButterKnife.findById(getView(), R.id.id_live_xsv);
            sv.smoothScrollTo(0, 0);
        }

    }

    @OnClick(R.id.id_live_head)
    void onHeadClick() {
        alert(respHead);
    }

    /**
     * Appends to the grid and leaves the header alone; unlike firstPage, it does not switch off
     * load-more for a short page.
     */
    @Override
    public void nextPage(final List<LiveRespV2.LiveData.LiveModel> liveList) {
        adapter.addAll(liveList);
        xRefreshView.stopLoadMore();
    }

    private void alert(final LiveRespV2.LiveData.LiveModel model) {
        gotoPlay(model);
    }

    /**
     * Passes the mobile live link, the title, the share data and a favorites flag to
     * WebViewActivity. It then records a "Live" statistics event whose title joins game name and
     * stream title with "--", so game "A" and stream "B" give "A--B".
     */
    private void gotoPlay(LiveRespV2.LiveData.LiveModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("web_view_url", model.getLive_link_m()); //获取直播链接传递给webView
        bundle.putString("title", model.getTitle());
        bundle.putSerializable("shared_type", getSharedModel(model));
        bundle.putBoolean("favorites", true);
        go(WebViewActivity.class, bundle);
        String title = model.getGame_name() + "--" + model.getTitle();
        StatisticsUtils.statistics(getActivity(), title, "Live");
    }

    /**
     * Text, image and title come from the stream's share fields. Both link fields use the mobile
     * live link, and the local image is the app logo.
     */
    private SharedModel getSharedModel(LiveRespV2.LiveData.LiveModel model) {
        SharedModel shared = new SharedModel();
        shared.setText(model.getShare_info());
        shared.setImageUrl(model.getShare_pic());
        shared.setLocalImage(BitmapUtils.getAppLogoLocalUrl(getActivity()));
        shared.setUrl(model.getLive_link_m());
        shared.setTitleUrl(model.getLive_link_m());
        shared.setTitle(model.getShare_title());
        shared.setType("?isApp=0");
        return shared;
    }

    /**
     * Stops both the refresh and the load-more indicators, because the presenter may answer either
     * kind of request this way, and shows a short toast.
     */
    @Override
    public void noMore() {
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
        ToastUtils.showShort("暂无更多");
    }

    /**
     * Stops both indicators only; the grid keeps its current contents and no message is shown.
     */
    @Override
    public void loadFailed() {
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }
}
