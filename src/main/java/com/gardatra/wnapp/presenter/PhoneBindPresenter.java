/*
 * Binds a phone number to the logged-in account in two steps: getCode asks for a verification code
 * for the mobile number, then smsBind sends that code along with the number. Both methods read the
 * token, account and device UUID at call time, show the dialog loader and return to the main
 * thread. A msgcode of 1 leads to the view's success callback when the view is attached; any other
 * code shows a toast.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.IPhoneBindApi;
import com.gardatra.wnapp.biz.api.WnAppApiResp;
import com.gardatra.wnapp.biz.resp.PhoneBindResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.IPhoneBindView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneBindPresenter extends BasePresenter<IPhoneBindView> {


    /**
     * Step one asks the server to send a code to mobile. smsBind later needs that code and the
     * same mobile value.
     */
    public void getCode(String mobile) {
        getView().showDialogLoading();
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String username = LoginContext.getInstance().getLoginInfo().getAccount();
        String uuid = SystemUtils.getUUID(WnApp.getContext());
        IPhoneBindApi phoneBindApi = RetrofitUtil.getInstance().createApi(IPhoneBindApi.class);
        Observable<PhoneBindResp> observable = phoneBindApi.getBindCode(AppConstants.ACT_ID,mobile,accessToken,username,uuid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PhoneBindResp>(getView()) {
                    @Override
                    public void requestSuccess(PhoneBindResp phoneBindResp) {
                        // Unlike the other replies in this package, a failed PhoneBindResp gives
                        // its text through getErrors().getMessage() rather than getMsg().
                        if(1 != phoneBindResp.getMsgcode())
                        {
                            // When msgcode is not 1, getErrors() is dereferenced directly, so the
                            // response must carry an errors object in that case.
                            ToastUtils.showShort(phoneBindResp.getErrors().getMessage());
                        }else{
                            if(isViewAttached()){
                                getView().getBindCodeSuccess();

                            }

                        }
                    }

                    @Override
                    public void requestFailed(Throwable e) {

                    }


                    @Override
                    public boolean isLayout() {
                        return false;
                    }
                });
    }

    /**
     * code and mobile are sent in that order right after the activity id. The WnAppApiResp reply
     * carries its error text in getMsg().
     */
    public void smsBind(String code, String mobile) {
        getView().showDialogLoading();
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String username = LoginContext.getInstance().getLoginInfo().getAccount();
        String uuid = SystemUtils.getUUID(WnApp.getContext());
        IPhoneBindApi phoneBindApi = RetrofitUtil.getInstance().createApi(IPhoneBindApi.class);
        Observable<WnAppApiResp> observable = phoneBindApi.smsBind(AppConstants.ACT_ID,code, mobile,accessToken,username,uuid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WnAppApiResp>(getView()) {
                    @Override
                    public void requestSuccess(WnAppApiResp apiResp) {
                        // Example: msgcode 1 calls bindSuccess on an attached view, while msgcode
                        // 2 only toasts getMsg().
                        if(1 != apiResp.getMsgcode())
                        {
                            ToastUtils.showShort(apiResp.getMsg());
                        }else{

                            //绑定成功
                            if(isViewAttached()){
                                getView().bindSuccess();
                            }

                        }
                    }

                    @Override
                    public void requestFailed(Throwable e) {

                    }

                    // Returns false for isLayout, the same as in getCode.
                    @Override
                    public boolean isLayout() {
                        return false;
                    }
                });
    }
}
