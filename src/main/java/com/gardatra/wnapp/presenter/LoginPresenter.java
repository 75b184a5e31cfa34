/*
 * Drives the login flow: login checks an account and password, sign sends a sign request for the
 * logged-in user, and loadUserInfo fetches the user's details and shows them together with a sign
 * result. login saves its reply in LoginContext and switches it to a LoginState. sign and
 * loadUserInfo read the access token and account from that saved login info, so they rely on a
 * successful login first. Every request runs on the io scheduler and its reply is handled on the
 * Android main thread.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.ILoginApi;
import com.gardatra.wnapp.biz.api.IUserApi;
import com.gardatra.wnapp.biz.resp.LoginResp;
import com.gardatra.wnapp.biz.resp.SignResp;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.state.login.LoginState;
import com.gardatra.wnapp.state.login.LogoutState;
import com.gardatra.wnapp.view.ILoginView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<ILoginView> {


    public void login(String account, String password) {

        if (isViewAttached()) {
            getView().showDialogLoading();
        }
        String deviceId = SystemUtils.getUUID(WnApp.getContext());
        RetrofitUtil.getInstance()
                .createApi(ILoginApi.class)
                .appLogin("1", account, password, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginResp>(getView()) {
                    @Override
                    public void requestSuccess(LoginResp loginResp) {
                        // Success needs msgcode to be the string "1". The login info is saved and
                        // the state changed before loginSuccess, so the view finds them in place;
                        // any other code passes a fixed message to loginFailed, and a failed
                        // request shows nothing here.
                        if ("1".equals(loginResp.getMsgcode())) {
                            LoginContext.getInstance().saveLoginInfo(loginResp);
                            LoginContext.getInstance().setState(new LoginState());
                            getView().loginSuccess();
                        } else {
                            getView().loginFailed("用户名或者密码错误");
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

    public void sign() {
        if (isViewAttached()) {
            getView().showDialogLoading();
        }
        // The token and account come from the info saved by login and are read at call time.
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String username = LoginContext.getInstance().getLoginInfo().getAccount();
        String deviceId = SystemUtils.getUUID(WnApp.getContext());
        RetrofitUtil.getInstance()
                .createApi(IUserApi.class)
                .sign(AppConstants.ACT_ID, accessToken, username, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SignResp>(getView()) {
                    @Override
                    public void requestSuccess(SignResp signResp) {
                        if (isViewAttached()) {
                            getView().signComplete(signResp);
                        }
                    }

                    @Override
                    public void requestFailed(Throwable throwable) {
                        // A failed request still calls signComplete, with an empty SignResp, so
                        // the view gets the same callback in both cases.
                        if (isViewAttached()) {
                            getView().signComplete(new SignResp());
                        }
                    }

                    @Override
                    public boolean isLayout() {
                        return false;
                    }
                });
    }

    /**
     * signResp is final so the anonymous subscriber can keep it until the reply arrives, then pass
     * it to renderUserInfo beside the user info.
     */
    public void loadUserInfo(final SignResp signResp) {
        if (isViewAttached()) {
            getView().showDialogLoading();
        }
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String username = LoginContext.getInstance().getLoginInfo().getAccount();
        String devId = SystemUtils.getUUID(WnApp.getContext());
        RetrofitUtil.getInstance()
                .createApi(IUserApi.class)
                .getUserInfo(AppConstants.ACT_ID, accessToken, username, devId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserInfoResp>(getView()) {
                    @Override
                    public void requestSuccess(UserInfoResp userInfoResp) {
                        // Only msgcode "1" is rendered; any other code ends with nothing shown
                        // here.
                        if ("1".equals(userInfoResp.getMsgcode())) {
                            if (isViewAttached()) {
                                getView().renderUserInfo(userInfoResp, signResp);
                            }
                        }
                    }

                    @Override
                    public void requestFailed(Throwable throwable) {
                        // A failed request logs out, clears the stored user info and reports a
                        // login failure.
                        LoginContext.getInstance().setState(new LogoutState());
                        // The state becomes a LogoutState before the info is cleared, and the view
                        // is told only after both, so LoginContext is already reset when
                        // loginFailed runs.
                        LoginContext.getInstance().clearUserInfo();
                        getView().loginFailed("登录失败");
                    }

                    @Override
                    public boolean isLayout() {
                        return false;
                    }
                });
    }

}
