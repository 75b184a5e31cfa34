/*
 * Loads a paged list of live items ten at a time, with initLoad for the first page and nextPage
 * for each later page. Both send the fixed string "zswn", the page number and PAGE_SIZE through
 * ILiveApi, run on the io scheduler and handle replies on the Android main thread. They share the
 * page and noMore fields: initLoad resets them, nextPage advances page, and either reply can set
 * noMore when a page comes back short or empty.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.gardatra.wnapp.biz.api.ILiveApi;
import com.gardatra.wnapp.biz.resp.LiveRespV2;
import com.gardatra.wnapp.view.ILiveView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LivePresenter extends BasePresenter<ILiveView> {

    /**
     * A page with fewer items than this is taken as the last one.
     */
    public static final int PAGE_SIZE = 10;

    private boolean noMore = false;
    private int page = 1;


    //进入
    public void initLoad() {
        // Resetting first lets a reload that comes after the end of the list page again from page
        // 1.
        restore();
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitUtil.getInstance()
                .createApi(ILiveApi.class)
                .loadLive("zswn", page,PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LiveRespV2>(getView()) {
                    @Override
                    public void requestSuccess(LiveRespV2 liveResp) {
                        // A null reply, null data or an empty list all end paging and call noMore
                        // instead of firstPage.
                        if (liveResp == null || liveResp.getData() == null || liveResp.getData().getList().size() == 0) {
                            noMore = true;
                            getView().noMore();
                        } else {
                            // For example, 7 items with PAGE_SIZE 10 set noMore but are still
                            // shown; exactly 10 items leave paging open, and an empty next page
                            // then ends it.
                            if(liveResp.getData().getList().size() < PAGE_SIZE){
                                noMore = true;
                            }
                            if (isViewAttached()) {
                                getView().firstPage(liveResp.getData().getList());
                            }
                        }
                    }

                    @Override
                    public void requestFailed(Throwable throwable) {
                        if (isViewAttached()) {
                            getView().loadFailed();
                        }

                    }

                });

    }

    private void restore() {
        noMore = false;
        page = 1;
    }

    public void nextPage() {
        if (noMore) {
            getView().noMore();
        } else {
            // The page number is advanced before the request is made, and stepped back if it fails.
            page++;
            RetrofitUtil.getInstance()
                    .createApi(ILiveApi.class)
                    .loadLive("zswn", page, PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<LiveRespV2>(getView()) {
                        @Override
                        public void requestSuccess(LiveRespV2 liveResp) {
                            if (liveResp == null || liveResp.getData() == null || liveResp.getData().getList().size() == 0) {
                                noMore = true;
                                getView().noMore();
                            } else {
                                if(liveResp.getData().getList().size() < PAGE_SIZE){
                                    noMore = true;
                                }
                                if (isViewAttached()) {
                                    getView().nextPage(liveResp.getData().getList());
                                }
                            }
                        }

                        @Override
                        public void requestFailed(Throwable throwable) {
                            // For example, page 1 became 2 before the request; on failure it
                            // returns to 1, so the next call asks for page 2 again.
                            page--;
                            if (isViewAttached()) {
                                getView().loadFailed();
                            }
                        }

                        @Override
                        public boolean isLayout() {
                            return false;
                        }
                    });
        }

    }

}
