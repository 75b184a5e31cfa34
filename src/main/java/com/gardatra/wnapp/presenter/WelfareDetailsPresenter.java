/*
 * Drives the welfare-detail screen by fetching gift details, claiming a gift code and listing game
 * servers, each through IWelfareApi. Every method first shows the view's loading dialog, runs its
 * request on the io scheduler and delivers the result on the Android main thread to a
 * BaseSubscriber bound to the view. Results are rendered only while the view is still attached,
 * and every requestFailed body is empty. Calls that identify the user read the token and account
 * from LoginContext and the device UUID from SystemUtils.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.IWelfareApi;
import com.gardatra.wnapp.biz.resp.GameAreaServerResp;
import com.gardatra.wnapp.biz.resp.GiftResp;
import com.gardatra.wnapp.biz.resp.WelfareDetailResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.IWelfareDetailsView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelfareDetailsPresenter extends BasePresenter<IWelfareDetailsView> {

    public void loadLogoutDetails(int giftID) {
        // Unlike the guarded render in the callback, this runs without an isViewAttached check, so
        // a view must be attached when the method is called.
        getView().showDialogLoading();

        // The anonymous request sends only the activity id and gift id, with no user credentials.
        RetrofitUtil.getInstance().createApi(IWelfareApi.class).getDetailsLogout(AppConstants.ACT_ID, giftID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WelfareDetailResp>(getView()) {
                    @Override
                    public void requestSuccess(WelfareDetailResp resp) {
                        // The response can arrive after the screen has gone, so this check keeps
                        // it from rendering into a detached view.
                        if (isViewAttached()) {
                            getView().renderLogoutInfo(resp);
                        }
                    }

                    @Override
                    public void requestFailed(Throwable e) {

                    }
                });

    }


    public void loadLoginDetails(int giftID) {
        getView().showDialogLoading();

        // Precondition: the user is logged in, since the token and account are read straight from
        // LoginContext's login info before the request is built.
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String username = LoginContext.getInstance().getLoginInfo().getAccount();
        String uuid = SystemUtils.getUUID(WnApp.getContext());

        RetrofitUtil.getInstance().createApi(IWelfareApi.class).getDetailsLogin(AppConstants.ACT_ID, giftID, accessToken, username, uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WelfareDetailResp>(getView()) {
                    @Override
                    public void requestSuccess(WelfareDetailResp resp) {
                        if (isViewAttached()) {
                            // The logged-in response goes through the same renderLogoutInfo as the
                            // anonymous one, so both paths share one display routine.
                            getView().renderLogoutInfo(resp);
                        }
                    }

                    @Override
                    public void requestFailed(Throwable e) {

                    }
                });

    }


    /**
     * serverId is final so the callback can hand it back to renderCodeSuccess along with the
     * response.
     */
    public void getGiftById(int giftId, final String serverId) {
        getView().showDialogLoading();


        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String username = LoginContext.getInstance().getLoginInfo().getAccount();
        String uuid = SystemUtils.getUUID(WnApp.getContext());

        RetrofitUtil.getInstance().createApi(IWelfareApi.class).getGift(AppConstants.ACT_ID, giftId, serverId, accessToken, username, uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GiftResp>(getView()) {
                    @Override
                    public void requestSuccess(GiftResp resp) {
                        if (isViewAttached()) {
                            getView().renderCodeSuccess(resp, serverId);
                        }
                    }

                    @Override
                    public void requestFailed(Throwable e) {

                    }

                    // Returns false here, while both detail loads keep BaseSubscriber's default
                    // isLayout.
                    @Override
                    public boolean isLayout() {
                        return false;
                    }
                });
    }

    public void getGameAreaServer(int game) {
        getView().showDialogLoading();


        // Only the game id is sent, so no login data is needed for this lookup.
        RetrofitUtil.getInstance().createApi(IWelfareApi.class).getGameAreaServer(game)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GameAreaServerResp>(getView()) {
                    @Override
                    public void requestSuccess(GameAreaServerResp resp) {
                        if (isViewAttached()) {
                            getView().renderServer(resp);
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
}
