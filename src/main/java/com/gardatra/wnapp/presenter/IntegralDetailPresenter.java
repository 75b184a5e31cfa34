/*
 * Loads a record list into the view and, in the same call, refreshes the stored user info.
 * loadData fires two independent requests: the record list, which is rendered, and the user info,
 * which is saved in LoginContext and announced on the EventBus. Both carry the stored access token
 * and account and a device id, run on the io scheduler and report on the Android main thread.
 * Nothing orders the two replies, so either can arrive first.
 */
package com.gardatra.wnapp.presenter;

import android.text.TextUtils;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.ITaskApi;
import com.gardatra.wnapp.biz.api.IUserApi;
import com.gardatra.wnapp.biz.resp.RecordResp;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.event.PhoneBindEvent;
import com.gardatra.wnapp.event.UserChangeEvent;
import com.gardatra.wnapp.event.UserLoginEvent;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.IIntegralDetailView;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntegralDetailPresenter extends BasePresenter<IIntegralDetailView> {


    public void loadData() {
        getView().showLoading();
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String account = LoginContext.getInstance().getLoginInfo().getAccount();
        String deviceId = SystemUtils.getUUID(WnApp.getContext());


        RetrofitUtil.getInstance()
                .createApi(ITaskApi.class)
                .getRecordList(AppConstants.ACT_ID, accessToken, account, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RecordResp>(getView()) {
                    @Override
                    public void requestSuccess(RecordResp recordResp) {
                        // Records are rendered only when msgcode equals the number 1; other codes
                        // show the server message as a toast.
                        if (1 != recordResp.getMsgcode()) {
                            ToastUtils.showShort(recordResp.getMsg());
                        } else {
                            if (isViewAttached()) {
                                getView().renderTaskList(recordResp.getRecord());
                            }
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

        // This request uses a plain RxJava Subscriber that is not built with the view, so its
        // errors and completion are ignored and nothing is shown to the user from it.
        RetrofitUtil.getInstance()
                .createApi(IUserApi.class)
                .getUserInfo(AppConstants.ACT_ID, accessToken, account, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoResp>() {

                    @Override
                    public void onCompleted() {
                    }


                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UserInfoResp userInfo) {
                        // Here msgcode is compared as the string "1". The user info is saved
                        // before any event is posted, so subscribers that read LoginContext while
                        // handling these events find the new values.
                        if ("1".equals(userInfo.getMsgcode())) {
                            LoginContext.getInstance().saveUserInfo(userInfo);
                            EventBus.getDefault().post(new UserLoginEvent(null));
                            EventBus.getDefault().post(new UserChangeEvent(userInfo));
                            // The flag is true only when the mobile field is neither null nor
                            // empty, as TextUtils.isEmpty decides.
                            EventBus.getDefault().post(new PhoneBindEvent(!TextUtils.isEmpty(userInfo.getMobile())));
                        }
                    }
                });

    }




}
