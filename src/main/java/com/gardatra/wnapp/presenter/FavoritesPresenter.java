/*
 * Loads the logged-in user's favorites list and deletes single entries from it. Both methods read
 * the access token and account from LoginContext and a device id from SystemUtils, send them with
 * the activity id, and handle the reply on the Android main thread. A reply counts as success only
 * when its msgcode is 1; any other code shows the server message as a toast and leaves the view as
 * it is.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.BASE64Util;
import com.tortetro.lib.utils.SystemUtils;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.IFavoritesApi;
import com.gardatra.wnapp.biz.api.WnAppApiResp;
import com.gardatra.wnapp.biz.resp.FavoritesResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.IFavoritesView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoritesPresenter extends BasePresenter<IFavoritesView> {


    public void loadData() {
        // The full-page loader is shown here, while deleteItem uses the dialog loader.
        getView().showLoading();
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String account = LoginContext.getInstance().getLoginInfo().getAccount();
        String deviceId = SystemUtils.getUUID(WnApp.getContext());

        RetrofitUtil.getInstance()
                .createApi(IFavoritesApi.class)
                .loadFavorites(AppConstants.ACT_ID, accessToken, account, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FavoritesResp>(getView()) {
                    @Override
                    public void requestSuccess(FavoritesResp favoritesResp) {
                        // For example, msgcode 0 shows the server message and renders no list,
                        // while msgcode 1 passes the favorites to renderFavorites.
                        if (1 != favoritesResp.getMsgcode()) {
                            ToastUtils.showShort(favoritesResp.getMsg());
                        } else {
                            if (isViewAttached()) {
                                getView().renderFavorites(favoritesResp.getFavorites());
                            }
                        }
                    }

                    @Override
                    public void requestFailed(Throwable throwable) {

                    }
                });
    }


    /**
     * position is never sent to the server; the callback keeps it and hands it back in
     * deleteSuccess, so the view can match the reply to the row it came from.
     */
    public void deleteItem(String title, String url, int position) {
        getView().showDialogLoading();
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String account = LoginContext.getInstance().getLoginInfo().getAccount();
        String deviceId = SystemUtils.getUUID(WnApp.getContext());

        // Title and url are Base64-encoded by BASE64Util before they are sent, and these two
        // encoded values are what the request carries to name the entry.
        RetrofitUtil.getInstance()
                .createApi(IFavoritesApi.class)
                .deleteOne(BASE64Util.encode(title), BASE64Util.encode(url), AppConstants.ACT_ID, accessToken, account, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WnAppApiResp>(getView()) {
                    @Override
                    public void requestSuccess(WnAppApiResp wnAppApiResp) {
                        // When msgcode is not 1, the server message is shown and the row stays.
                        if (1 != wnAppApiResp.getMsgcode()) {
                            ToastUtils.showShort(wnAppApiResp.getMsg());
                        } else if (isViewAttached()) {
                            getView().deleteSuccess(position);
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
