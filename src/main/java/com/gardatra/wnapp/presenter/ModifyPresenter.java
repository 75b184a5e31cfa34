/*
 * Sends profile edits (gender, nickname, birthday) for the logged-in user. Each method shows a
 * dialog loader, calls the matching IUserApi endpoint with the activity id, token, account and
 * device UUID, and handles the reply on the main thread. A msgcode of 1 calls modifySuccess on the
 * view if it is still attached. Any other code shows the server's message as a toast.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.IUserApi;
import com.gardatra.wnapp.biz.api.WnAppApiResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.IModifyView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPresenter extends BasePresenter<IModifyView> {

    /**
     * Token, account and UUID are read once at construction and reused by every modify call, so
     * this instance does not pick up a login change made afterwards.
     */
    private String accessToken;
    private String username;
    private String uuid;

    /**
     * Creating the presenter calls getAccessToken() and getAccount() on the current login info, so
     * that info must be non-null at that point.
     */
    public ModifyPresenter() {
        accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        username = LoginContext.getInstance().getLoginInfo().getAccount();
        uuid = SystemUtils.getUUID(WnApp.getContext());
    }

    public void modifyGender(String gender) {
        getView().showDialogLoading();
        IUserApi modifyApi = RetrofitUtil.getInstance().createApi(IUserApi.class);
        // The arguments go in this order: activity id, new value, token, account, UUID. The other
        // two modify methods use the same order.
        Observable<WnAppApiResp> observable = modifyApi.modifyGender(AppConstants.ACT_ID, gender,accessToken,username,uuid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WnAppApiResp>(getView()) {
                    @Override
                    public void requestSuccess(WnAppApiResp apiResp) {
                        // Example: a reply with msgcode 0 toasts getMsg() and leaves the view
                        // unchanged, while msgcode 1 reaches the success branch.
                        if(1 != apiResp.getMsgcode())
                        {
                            ToastUtils.showShort(apiResp.getMsg());
                        }else{
                            //更新界面
                            if(isViewAttached()){
                                getView().modifySuccess();
                            }

                        }

                    }

                    @Override
                    public void requestFailed(Throwable e) {

                    }
                });

    }

    public void modifyNickname(String nickname) {
        getView().showDialogLoading();
        IUserApi modifyApi = RetrofitUtil.getInstance().createApi(IUserApi.class);
        // Uses the same argument order as modifyGender, with the nickname as the new value, sent
        // exactly as given.
        Observable<WnAppApiResp> observable = modifyApi.modifyNickname(AppConstants.ACT_ID,nickname,accessToken,username,uuid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WnAppApiResp>(getView()) {
                    @Override
                    public void requestSuccess(WnAppApiResp apiResp) {
                        if(1 != apiResp.getMsgcode())
                        {
                            ToastUtils.showShort(apiResp.getMsg());
                        }else{
                            //更新界面
                            if(isViewAttached()){
                                getView().modifySuccess();
                            }

                        }

                    }

                    @Override
                    public void requestFailed(Throwable e) {

                    }
                });
    }

    /**
     * Same flow as modifyGender. The birthday string is forwarded with no format check here.
     */
    public void modifyBirthday(String birthday) {
        getView().showDialogLoading();
        IUserApi modifyApi = RetrofitUtil.getInstance().createApi(IUserApi.class);
        Observable<WnAppApiResp> observable = modifyApi.modifyBirthday(AppConstants.ACT_ID,birthday,accessToken,username,uuid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WnAppApiResp>(getView()) {
                    @Override
                    public void requestSuccess(WnAppApiResp apiResp) {
                        if(1 != apiResp.getMsgcode())
                        {
                            ToastUtils.showShort(apiResp.getMsg());
                        }else{
                            //更新界面
                            if(isViewAttached()){
                                getView().modifySuccess();
                            }

                        }

                    }

                    @Override
                    public void requestFailed(Throwable e) {

                    }
                });
    }
}
