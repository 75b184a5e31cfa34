/*
 * Sends a code the user typed to the server for exchange and passes the server's reply to the
 * view. The request carries the activity id, the stored access token and account from
 * LoginContext, and a device id from SystemUtils. It runs on the io scheduler and reports back on
 * the Android main thread.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.IInviteCodeApi;
import com.gardatra.wnapp.biz.resp.CodeExchangeResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.ICodeExchangeView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CodeExchangePresenter extends BasePresenter<ICodeExchangeView> {


    public void codeExchange(String text) {
        getView().showDialogLoading();
        // The credentials are read at call time, so the request uses whatever login is stored when
        // codeExchange runs.
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String account = LoginContext.getInstance().getLoginInfo().getAccount();
        String deviceId = SystemUtils.getUUID(WnApp.getContext());

        RetrofitUtil.getInstance()
                .createApi(IInviteCodeApi.class)
                .completeInviteCode(AppConstants.ACT_ID, text, accessToken, account, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeExchangeResp>(getView()) {
                    @Override
                    public void requestSuccess(CodeExchangeResp codeExchangeResp) {
                        // Every successful reply goes to renderSuccess whatever its msgcode, so
                        // the view must read the outcome itself; a failed request shows nothing
                        // here.
                        if (isViewAttached()) {
                            getView().renderSuccess(codeExchangeResp);
                        }
                    }

                    @Override
                    public void requestFailed(Throwable throwable) {

                    }

                    @Override
                    public boolean isLayout() {
                        return false;
                    }
                });
    }
}
