/*
 * Fetches the strategy list from the "strategy/" path and passes it to the view. The flow matches
 * the material presenter: the loader is shown, the request runs on the IO scheduler, the result
 * arrives on the main thread, and failures are logged under the tag "error".
 */
package com.gardatra.wnapp.presenter;

import android.util.Log;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.gardatra.wnapp.biz.api.IStrategyTabListApiResp;
import com.gardatra.wnapp.biz.resp.StrategyResp;
import com.gardatra.wnapp.view.IStrategyView;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StrategyPresenter extends BasePresenter<IStrategyView> {

    public void loadData() {
        getView().showLoading();
        IStrategyTabListApiResp strategyApi = RetrofitUtil.getInstance().createApi(IStrategyTabListApiResp.class);
        // The method on IStrategyTabListApiResp is named getMaterialData, but here it is called
        // with the strategy path and returns StrategyResp items.
        Observable<ArrayList<StrategyResp>> observable = strategyApi.getMaterialData("strategy/");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ArrayList<StrategyResp>>(getView()) {
                    @Override
                    public void requestSuccess(ArrayList<StrategyResp> strategyList) {

                        getView().renderStrategyList(strategyList);
                    }

                    @Override
                    public void requestFailed(Throwable e) {
                        Log.i("error",e.toString());
                    }
                });
    }

}
