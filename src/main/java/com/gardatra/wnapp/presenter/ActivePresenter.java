/*
 * Loads a paged list of activities, with initLoad for the first page and nextPage for each later
 * page. Both go through IActiveApi, run the request on the io scheduler and handle the reply on
 * the Android main thread. They share the page and noMore fields: initLoad resets them through
 * restore, and nextPage then asks for page 2, 3 and so on until the server reports that the
 * current page equals the last page.
 */
package com.gardatra.wnapp.presenter;

import android.text.TextUtils;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.gardatra.wnapp.biz.api.IActiveApi;
import com.gardatra.wnapp.biz.resp.ActiveResp;
import com.gardatra.wnapp.view.IActiveView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivePresenter extends BasePresenter<IActiveView> {

    /**
     * Set once a reply says its page is the last; after that nextPage sends no request and only
     * calls noMore on the view.
     */
    private boolean noMore = false;
    /**
     * Starts at 2 because the first page comes from loadFirst, which takes no page number, so the
     * first nextPage asks for page 2.
     */
    private int page = 2;


    //进入
    public void initLoad() {
        restore();
        RetrofitUtil.getInstance()
                .createApi(IActiveApi.class)
                .loadFirst(String.valueOf(Math.random()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ActiveResp>(getView()) {
                    @Override
                    public void requestSuccess(ActiveResp activeResp) {
                        if (isViewAttached()) {
                            getView().firstPage(activeResp.getAct());
                        }

                        // TextUtils.equals compares the two strings, so currPage "3" with sumPage
                        // "3" ends paging; two nulls also count as equal.
                        if (TextUtils.equals(activeResp.getCurrPage(), activeResp.getSumPage())) {
                            noMore = true;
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
        page = 2;
    }

    public void nextPage() {
        if (noMore) {
            getView().noMore();
        } else {
            RetrofitUtil.getInstance()
                    .createApi(IActiveApi.class)
                    .loadNext(page, String.valueOf(Math.random()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ActiveResp>(getView()) {
                        @Override
                        public void requestSuccess(ActiveResp activeResp) {
                            // page only moves on after a success, so a failed request leaves it
                            // unchanged and the next nextPage asks for the same page again.
                            page++;
                            if (isViewAttached()) {
                                getView().nextPage(activeResp.getAct());
                            }

                            if (TextUtils.equals(activeResp.getCurrPage(), activeResp.getSumPage())) {
                                noMore = true;
                            }
                        }

                        @Override
                        public void requestFailed(Throwable throwable) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // In nextPage the failure reaches the view from onError, after the
                            // base handling in super.onError has run, while requestFailed does
                            // nothing.
                            super.onError(e);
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
