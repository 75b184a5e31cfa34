/*
 * Loads the game list and renders it. The reply is a list of TorteTroResp, and only the first
 * element's inner list reaches the view, and only while the view is attached.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.gardatra.wnapp.biz.api.ITorteTroApi;
import com.gardatra.wnapp.biz.resp.TorteTroResp;
import com.gardatra.wnapp.view.ITorteTroView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 蜗牛游戏列表
 **/
public class TorteTroPresenter extends BasePresenter<ITorteTroView> {



    public void loadTorteTro() {
        getView().showLoading();
        ITorteTroApi torteTroApi = RetrofitUtil.getInstance().createApi(ITorteTroApi.class);
        Observable<List<TorteTroResp>> observable= torteTroApi.getTorteTroList();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<TorteTroResp>>(getView()) {
                    @Override
                    public void requestSuccess(List<TorteTroResp> resp) {
                        if (isViewAttached()) {
                            // get(0) assumes at least one element: an empty reply list throws
                            // IndexOutOfBoundsException inside the callback. Any further elements
                            // are ignored.
                            getView().renderGameList(resp.get(0).getList());
                        }

                    }

                    @Override
                    public void requestFailed(Throwable e) {

                    }
                });
    }
}
