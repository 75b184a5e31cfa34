/*
 * Performs a check-in for the logged-in user and then refreshes that user's profile. sign() sends
 * the cached access token, the account and the device UUID. Any check-in response starts
 * getIntegral(), which fetches the profile with the same credentials, saves it to LoginContext and
 * posts login, user-change and phone-binding events. Whenever check-in returns a response, only
 * the profile request's callbacks stop the service, so the service runs until both requests are
 * done.
 */
package com.gardatra.wnapp.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.IUserApi;
import com.gardatra.wnapp.biz.resp.SignResp;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.event.PhoneBindEvent;
import com.gardatra.wnapp.event.UserChangeEvent;
import com.gardatra.wnapp.event.UserLoginEvent;
import com.gardatra.wnapp.state.LoginContext;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sign();
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    private void sign() {
        // Credentials are read from LoginContext on each start, so an account change between
        // starts is picked up.
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String account = LoginContext.getInstance().getLoginInfo().getAccount();
        String uuid = SystemUtils.getUUID(WnApp.getContext());
        RetrofitUtil.getInstance().createApi(IUserApi.class).sign(AppConstants.ACT_ID, accessToken, account, uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SignResp>() {
                    // This callback does not stop the service, because the profile request started
                    // in onNext still has to deliver its result.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No profile request follows a failed check-in, so the service stops here.
                        stopSelf();
                    }

                    @Override
                    public void onNext(SignResp signResp) {
                        // This runs before the msgcode check, so the profile is refreshed even
                        // when check-in does not succeed. Results are delivered on the main
                        // thread, and this callback is running there. The profile result therefore
                        // cannot arrive until this method returns, so the integral saved below is
                        // written first and is later replaced by the full profile.
                        getIntegral();
                        if (1 == signResp.getMsgcode()) {
                            UserInfoResp userInfoResp = LoginContext.getInstance().getUserInfo();
                            userInfoResp.setIntegral(signResp.getUserIntegral());
                            LoginContext.getInstance().saveUserInfo(userInfoResp);
                            EventBus.getDefault().post(new UserLoginEvent(null));
                            EventBus.getDefault().post(new UserChangeEvent(userInfoResp));
                            // This expects the reward list to have at least one element; the toast
                            // shows the first entry's content as the points awarded.
                            ToastUtils.showShort("签到成功，奖励" + signResp.getReward().get(0).getContent() + "积分");
                        }
                    }
                });
    }

    private void getIntegral() {
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String account = LoginContext.getInstance().getLoginInfo().getAccount();
        String uuid = SystemUtils.getUUID(WnApp.getContext());
        RetrofitUtil.getInstance().createApi(IUserApi.class).getUserInfo(AppConstants.ACT_ID, accessToken, account, uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoResp>() {
                    @Override
                    public void onCompleted() {
                        stopSelf();
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopSelf();
                    }

                    @Override
                    public void onNext(UserInfoResp userInfoResp) {
                        // stopSelf() only asks for a stop, so the rest of this callback still
                        // runs.
                        stopSelf();
                        // Here msgcode is compared as the string "1", while the check-in response
                        // compares it as an int.
                        if ("1".equals(userInfoResp.getMsgcode())) {
                            LoginContext.getInstance().saveUserInfo(userInfoResp);
                            EventBus.getDefault().post(new UserLoginEvent(null));
                            EventBus.getDefault().post(new UserChangeEvent(userInfoResp));
                            // TextUtils.isEmpty treats null as empty, so a missing mobile number
                            // reports the phone as unbound.
                            EventBus.getDefault().post(new PhoneBindEvent(!TextUtils.isEmpty(userInfoResp.getMobile())));
                        }
                    }
                });
    }
}
