/*
 * Feeds the welfare screen with a new-gift item and a game-gift list fetched through IWelfareApi.
 * Both methods run their requests on the io scheduler, observe on the Android main thread and
 * render only if the view is still attached. Neither method shows a loading dialog, and every
 * subscriber overrides isLayout to return false. The gift-list endpoint is chosen by login state:
 * logged-in users send their token, account and device UUID, anonymous users send only the
 * activity id, and both responses go to the same renderGameGift.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.IWelfareApi;
import com.gardatra.wnapp.biz.resp.GameGiftResp;
import com.gardatra.wnapp.biz.resp.NewGiftResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.IWelfareView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelfarePresenter extends BasePresenter<IWelfareView> {

    public void loadNewGift() {
        RetrofitUtil.getInstance().createApi(IWelfareApi.class).getNewGift()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NewGiftResp>(getView()) {
                    @Override
                    public void requestSuccess(NewGiftResp resp) {
                        if (isViewAttached()) {
                            getView().renderNewGift(resp);
                        }
                    }

                    // Failures are dropped here, so the view gets no render call and no error
                    // state from this presenter.
                    @Override
                    public void requestFailed(Throwable e) {

                    }

                    @Override
                    public boolean isLayout() {
                        return false;
                    }
                });
    }

    public void loadGiftList() {
        // Login state is read once per call, so a login that finishes while a request is in flight
        // does not switch the endpoint already chosen.
        boolean isLogin = LoginContext.getInstance().isLogin();

        if (isLogin) {

            // These reads run only in the logged-in branch, where LoginContext is expected to hold
            // login info.
            String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
            String account = LoginContext.getInstance().getLoginInfo().getAccount();
            String uuid = SystemUtils.getUUID(WnApp.getContext());

            // The logged-in endpoint returns the same GameGiftResp type as the anonymous one,
            // which lets both branches share the rendering call.
            RetrofitUtil.getInstance().createApi(IWelfareApi.class).getLoginGift(AppConstants.ACT_ID, accessToken, account, uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<GameGiftResp>(getView()) {
                        @Override
                        public void requestSuccess(GameGiftResp resp) {
                            if (isViewAttached()) {
                                getView().renderGameGift(resp);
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

        } else {
            // The anonymous fallback sends no user identity, only the activity id.
            RetrofitUtil.getInstance().createApi(IWelfareApi.class).getAllGift(AppConstants.ACT_ID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<GameGiftResp>(getView()) {
                        @Override
                        public void requestSuccess(GameGiftResp resp) {
                            if (isViewAttached()) {
                                getView().renderGameGift(resp);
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
}
