/*
 * Loads one material category's item list from a URL that the caller supplies, and passes the
 * response to the list view. The request runs on RxJava's IO scheduler, results arrive on the main
 * thread, and failures are only logged under the tag "错误".
 */
package com.gardatra.wnapp.presenter;

import android.util.Log;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.gardatra.wnapp.biz.api.IMaterialTabListApiResp;
import com.gardatra.wnapp.biz.resp.MaterialTabListResp;
import com.gardatra.wnapp.view.IMaterialTabListView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 素材分类列表
 **/
public class MaterialTabListPresenter extends BasePresenter<IMaterialTabListView>{

    /**
     * url is passed to the API call unchanged, so the caller decides which category is fetched.
     * Each call starts a new request.
     */
    public void loadMaterialTabList(String url){
        getView().showLoading();
        IMaterialTabListApiResp materialApiResp = RetrofitUtil.getInstance().createApi(IMaterialTabListApiResp.class);
        Observable<MaterialTabListResp> observable = materialApiResp.getMaterialData(url);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MaterialTabListResp>(getView()) {
                    @Override
                    public void requestSuccess(MaterialTabListResp materialTabListResp) {
                        getView().renderMaterialTabList(materialTabListResp);

                    }

                    @Override
                    public void requestFailed(Throwable e) {
                        Log.i("错误",e.toString());
                    }
                });
    }
}
