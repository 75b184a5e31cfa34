/*
 * Loads the logged-in user's task list and renders it. The token, account and device UUID are read
 * fresh on each call, the request runs on the IO scheduler, and renderList receives the response
 * only while the view is attached.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.ITaskApi;
import com.gardatra.wnapp.biz.resp.TaskResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.IMyTaskView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyTaskPresenter extends BasePresenter<IMyTaskView> {

    public void loadTaskData() {
        getView().showDialogLoading();
        // These values are read per call rather than cached, so a token refreshed since the last
        // load is the one sent.
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String username = LoginContext.getInstance().getLoginInfo().getAccount();
         String uuid = SystemUtils.getUUID(WnApp.getContext());
        ITaskApi taskApi = RetrofitUtil.getInstance().createApi(ITaskApi.class);

        Observable<TaskResp> observable = taskApi.getTaskList(AppConstants.ACT_ID,accessToken,username,uuid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TaskResp>(getView()) {
                    @Override
                    public void requestSuccess(TaskResp resp) {
                        if(isViewAttached()){
                            getView().renderList(resp);
                        }

                    }

                    @Override
                    public void requestFailed(Throwable e) {

                    }


                    // Overrides BaseSubscriber's isLayout to return false for this request. The
                    // presenters that call showLoading instead keep the default.
                    @Override
                    public boolean isLayout() {
                        return false;
                    }
                });
    }
}
