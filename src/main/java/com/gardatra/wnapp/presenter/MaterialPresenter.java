/*
 * Fetches the material category list from the "list/" endpoint and hands it to the tab view.
 * loadData shows the loader, builds the API proxy, runs the request on RxJava's IO scheduler and
 * delivers the result on the Android main thread through a BaseSubscriber built with the current
 * view.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.gardatra.wnapp.biz.api.IMaterialApiResp;
import com.gardatra.wnapp.biz.resp.MaterialResp;
import com.gardatra.wnapp.view.IMaterialTabView;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 素材分类表列表
 **/
public class MaterialPresenter extends BasePresenter<IMaterialTabView> {

    public void loadData() {
        getView().showLoading();
        IMaterialApiResp materialApiResp = RetrofitUtil.getInstance().createApi(IMaterialApiResp.class);
        Observable<ArrayList<MaterialResp>> observable = materialApiResp.getMaterialData("list/");
        // subscribeOn keeps the network call off the main thread, and observeOn brings the
        // callbacks back to it so they can update the view.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ArrayList<MaterialResp>>(getView()) {
                    @Override
                    public void requestSuccess(ArrayList<MaterialResp> materialList) {
                        getView().renderMaterialTab1List(materialList);
                    }

                    @Override
                    public void requestFailed(Throwable e) {

                    }
                });
    }
}
