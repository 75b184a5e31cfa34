package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;
import com.tortetro.lib.utils.ToastUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.IUserApi;
import com.gardatra.wnapp.biz.resp.AvatarResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.IUserInfoView;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> {

    public void upload(String path) {
        getView().showDialogLoading();
        // Nothing here checks that the path exists or can be read. The File only names the path,
        // and OkHttp reads its bytes when it writes the request body.
        final File file = new File(path);

        final RequestBody requestBody =
                RequestBody.create(MediaType.parse("image/*"), file);

        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String username = LoginContext.getInstance().getLoginInfo().getAccount();
        String uuid = SystemUtils.getUUID(WnApp.getContext());


        IUserApi userApi = RetrofitUtil.getInstance().createApi(IUserApi.class);
        Observable<AvatarResp> observable = userApi.uploadAvatar(requestBody,AppConstants.ACT_ID,accessToken,username,uuid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AvatarResp>(getView()) {
                    @Override
                    public void requestSuccess(AvatarResp resp) {

                        if(1 != resp.getMsgcode())
                        {
                            ToastUtils.showShort(resp.getMsg());
                        }else{
                            getView().uploadSuccess(resp);
                        }

                    }

                    @Override
                    public void requestFailed(Throwable e) {

                    }

                    // isLayout returns false, as in the other requests that use the dialog loader.
                    @Override
                    public boolean isLayout() {
                        return false;
                    }
                });

    }
}
