/*
 * Manages favorites for the page shown in a web view. exist asks whether a title and link pair is
 * already saved, addFavorite saves a SharedModel's title, URL, image URL and text, and deleteItem
 * removes a pair. Every text field is Base64-encoded with BASE64Util before sending, along with
 * the activity id, token, account and device UUID read at call time. Replies are handled on the
 * main thread: msgcode 1 leads to the matching view callback when the view is attached, and any
 * other code toasts the server message.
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
import com.gardatra.wnapp.biz.resp.FavoriteExistResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.model.SharedModel;
import com.gardatra.wnapp.view.IWebView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebViewPresenter extends BasePresenter<IWebView> {
    /**
     * Unlike addFavorite and deleteItem, exist shows no loader before the request.
     */
    public void exist(String title, String link) {
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String username = LoginContext.getInstance().getLoginInfo().getAccount();
        String uuid = SystemUtils.getUUID(WnApp.getContext());
        IFavoritesApi favoritesApi = RetrofitUtil.getInstance().createApi(IFavoritesApi.class);
        // The encoding runs on the calling thread, because the arguments are evaluated before
        // subscribe. Only the network call itself moves to the IO scheduler.
        Observable<FavoriteExistResp> observable = favoritesApi.exist(BASE64Util.encode(title),BASE64Util.encode(link),AppConstants.ACT_ID
                ,accessToken,username,uuid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FavoriteExistResp>(getView()) {
                    @Override
                    public void requestSuccess(FavoriteExistResp resp) {
                        if(1 != resp.getMsgcode())
                        {
                            ToastUtils.showShort(resp.getMsg());
                        }else{

                            if(isViewAttached()){
                                // existFavorite receives the full response rather than a boolean,
                                // and the view interprets it.
                                getView().existFavorite(resp);
                            }

                        }
                    }

                    @Override
                    public void requestFailed(Throwable e) {

                    }

                    // All three requests in this presenter override isLayout to return false.
                    @Override
                    public boolean isLayout() {
                        return false;
                    }
                });
    }

    /**
     * Each of the four SharedModel getters is passed through BASE64Util.encode, so none of the
     * title, URL, image URL or text is sent in plain form.
     */
    public void addFavorite(SharedModel s) {
        getView().showDialogLoading();
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String username = LoginContext.getInstance().getLoginInfo().getAccount();
        String uuid = SystemUtils.getUUID(WnApp.getContext());

        IFavoritesApi favoritesApi = RetrofitUtil.getInstance().createApi(IFavoritesApi.class);
        // The arguments go in this order: title, URL, image URL, text, then activity id, token,
        // account and UUID. The interface method must take them in that order.
        Observable<WnAppApiResp> observable = favoritesApi.addOne(BASE64Util.encode(s.getTitle()),BASE64Util.encode(s.getUrl()),
                BASE64Util.encode(s.getImageUrl()),BASE64Util.encode(s.getText()),AppConstants.ACT_ID,accessToken,username,uuid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WnAppApiResp>(getView()) {
                    @Override
                    public void requestSuccess(WnAppApiResp resp) {
                        if(1 != resp.getMsgcode())
                        {
                            ToastUtils.showShort(resp.getMsg());
                        }else{

                            if(isViewAttached()){
                                // Example: msgcode 1 with the view attached calls
                                // addFavoriteSuccess, while msgcode 0 shows getMsg() instead and
                                // leaves the view as it was.
                                getView().addFavoriteSuccess();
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
     * Removes the favorite identified by title and link. These must be the same strings given to
     * exist or addFavorite, so that their encoded values match.
     */
    public void deleteItem(String title, String link) {
        getView().showDialogLoading();
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String username = LoginContext.getInstance().getLoginInfo().getAccount();
        String uuid = SystemUtils.getUUID(WnApp.getContext());
        IFavoritesApi favoritesApi = RetrofitUtil.getInstance().createApi(IFavoritesApi.class);
        Observable<WnAppApiResp> observable = favoritesApi.deleteOne(BASE64Util.encode(title),BASE64Util.encode(link),AppConstants.ACT_ID,accessToken,username,uuid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WnAppApiResp>(getView()) {
                    @Override
                    public void requestSuccess(WnAppApiResp resp) {
                        // A non-1 msgcode toasts the server message.
                        if(1 != resp.getMsgcode())
                        {
                            ToastUtils.showShort(resp.getMsg());
                        }else{
                          //删除成功
                            if(isViewAttached()){
                                // Reached only when msgcode is 1 and the view is still attached.
                                getView().deleteSuccess();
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
}
