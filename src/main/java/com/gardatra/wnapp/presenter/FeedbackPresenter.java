/*
 * Sends the user's feedback text to the server and tells the view when the server accepts it. The
 * text goes with the activity id, the stored access token and account, and a device id. The
 * request runs on the io scheduler and the reply is handled on the Android main thread.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.IFeedbackApi;
import com.gardatra.wnapp.biz.api.WnAppApiResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.IFeedbackView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenter<IFeedbackView> {

    public void feedback(String text) {
        getView().showDialogLoading();
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String account = LoginContext.getInstance().getLoginInfo().getAccount();
        String deviceId = SystemUtils.getUUID(WnApp.getContext());

        RetrofitUtil.getInstance()
                .createApi(IFeedbackApi.class)
                .feedback(AppConstants.ACT_ID, text, accessToken, account, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WnAppApiResp>(getView()) {
                    @Override
                    public void requestSuccess(WnAppApiResp wnAppApiResp) {
                        // Only msgcode 1 counts as accepted; any other code shows the server's
                        // message as a toast and the view gets no callback, and a failed request
                        // also leaves the view untouched here.
                        if (1 != wnAppApiResp.getMsgcode()) {
                            ToastUtils.showShort(wnAppApiResp.getMsg());
                        } else {
                            if (isViewAttached()) {
                                getView().feedbackSuccess();
                            }
                        }
                    }

                    @Override
                    public void requestFailed(Throwable throwable) {

                    }
                });
    }
}
