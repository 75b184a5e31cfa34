/*
 * Fetches the user's invite code and hands it to the view, or tells the view that fetching failed.
 * The request carries the activity id, the stored access token and account, and a device id. It
 * runs on the io scheduler and answers on the Android main thread.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.IInviteCodeApi;
import com.gardatra.wnapp.biz.resp.InviteCodeResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.IInviteFriendsView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteFriendsPresenter extends BasePresenter<IInviteFriendsView> {


    public void loadInviteCode() {
        getView().showDialogLoading();
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String account = LoginContext.getInstance().getLoginInfo().getAccount();
        String deviceId = SystemUtils.getUUID(WnApp.getContext());

        RetrofitUtil.getInstance()
                .createApi(IInviteCodeApi.class)
                .getInviteCode(AppConstants.ACT_ID, accessToken, account, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<InviteCodeResp>(getView()) {
                    @Override
                    public void requestSuccess(InviteCodeResp inviteCodeResp) {
                        // A reply whose msgcode is not 1 and a failed request both end in
                        // renderInviteCodeFailed, so the view handles both cases through one
                        // method.
                        if (1 != inviteCodeResp.getMsgcode()) {
                            if (isViewAttached()) {
                                getView().renderInviteCodeFailed();
                            }
                        } else {
                            if (isViewAttached()) {
                                // For msgcode 1 only the invite code itself is passed on, not the
                                // whole response.
                                getView().renderInviteCode(inviteCodeResp.getInviteCode());
                            }
                        }
                    }

                    @Override
                    public void requestFailed(Throwable throwable) {
                        if (isViewAttached()) {
                            getView().renderInviteCodeFailed();
                        }
                    }

                    @Override
                    public boolean isLayout() {
                        return false;
                    }
                });
    }
}
