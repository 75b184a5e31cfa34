/*
 * Opens the share UI through OnekeyShare and reports completed shares to the server so that
 * rewards can be applied locally. showShare and oneShare both initialise ShareSDK, fill an
 * OnekeyShare from their inputs, attach the caller's PlatformActionListener and show it, so share
 * outcomes reach that listener. shareCallBack is independent of the share UI and must be called on
 * its own. It posts the logged-in user's token, account and device UUID, and when a reward comes
 * back it updates the cached integral in LoginContext and broadcasts events on the default
 * EventBus.
 */
package com.gardatra.wnapp.sharesdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.StringUtils;
import com.tortetro.lib.utils.SystemUtils;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.IShareCallBackApiResp;
import com.gardatra.wnapp.biz.resp.ShareCallBackDetailResp;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.event.TaskEvent;
import com.gardatra.wnapp.event.UserChangeEvent;
import com.gardatra.wnapp.event.UserLoginEvent;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.model.SharedModel;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareCallBack {

    //分享
    public void showShare(Context mContext, PlatformActionListener callback, SharedModel model) {
        // Logs every share field, so the values handed to OnekeyShare can be checked in logcat.
        Log.i("URL:", "title:" + model.getTitle() + " text:" + model.getText() + " localImage:" + model.getLocalImage() + " imageUrl:" + model.getImageUrl() + " url:" + model.getUrl() + " titleUrl:" + model.getTitleUrl());

        // ShareSDK is initialised on every call, before the OnekeyShare is built.
        ShareSDK.initSDK(mContext);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(model.getTitle());
        // text是分享文本
        oks.setText(model.getText());
        //分享网络图片
        String imageUrl = model.getImageUrl();
        // TextUtils.isEmpty treats both null and "" as missing, so either one falls back to the
        // fixed icon URL.
        if (TextUtils.isEmpty(imageUrl)) {//图片地址为空使用应用图标
            imageUrl = "http://app.host.example/static/appshare/images/appicon.png";
        }
        oks.setImageUrl(imageUrl);
        oks.setUrl(model.getUrl());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(model.getTitleUrl());
        // 设置回调并启动分享界面
        oks.setCallback(callback);
        // Share outcomes are delivered to the callback set above; nothing is returned from this
        // method.
        oks.show(mContext);
    }

    /**
     * imageUrl takes precedence over localImage when both are given. A null platform leaves the
     * platform unset.
     */
    public void oneShare(Context mContext, PlatformActionListener callback, String title, String text, String localImage, String imageUrl, String url, String titleUrl, String platform) {
        // Unlike showShare, SSO is left enabled, nothing is logged, and no default icon is
        // substituted when both image inputs are empty.
        ShareSDK.initSDK(mContext);
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setText(text);
        // The local path is used only when imageUrl is null or empty.
        if (!StringUtils.isEmpty(imageUrl)) {
            oks.setImageUrl(imageUrl);
        } else {
            oks.setImagePath(localImage);
        }
        if (platform != null)
            oks.setPlatform(platform);
        oks.setUrl(url);
        oks.setTitleUrl(titleUrl);
        oks.setCallback(callback);
        oks.show(mContext);
    }

    /**
     * 分享回调
     *
     * @param type 0：分享回调，1：应用分享回调（weixin）
     */
    public void shareCallBack(int type) {

        // Requires a logged-in user, because the token and account are read before the type is
        // checked, even for a type that sends nothing.
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String username = LoginContext.getInstance().getLoginInfo().getAccount();
        String uuid = SystemUtils.getUUID(WnApp.getContext());

        // Any type other than 0 or 1 sends no request and shows nothing.
        if (type == 0) {
            // A plain rx Subscriber is used, not BaseSubscriber, so no view is bound and all
            // feedback comes through toasts.
            RetrofitUtil.getInstance().createApi(IShareCallBackApiResp.class).shareCallBack(AppConstants.ACT_ID, accessToken, username, uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ShareCallBackDetailResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Errors from the plain share report are swallowed without a toast, unlike
                        // in the app-share branch below.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ShareCallBackDetailResp resp) {
                            // A reward counts only when the response is non-null and its reward
                            // list is non-null with at least one entry. For example, a list of
                            // size 0 gives only the plain success toast and no integral update.
                            if (resp != null && resp.getReward() != null && resp.getReward().size() > 0) {
                                ToastUtils.showShort("恭喜您分享成功，并获取5积分");
                                // Assumes cached user info exists; its integral is overwritten
                                // with the server's total and saved before any event is posted, so
                                // listeners that reread LoginContext see the new value.
                                UserInfoResp mUserInfoResp = LoginContext.getInstance().getUserInfo();
                                mUserInfoResp.setIntegral(resp.getUserIntegral());
                                LoginContext.getInstance().saveUserInfo(mUserInfoResp);

                                // All three events are posted on the main thread, because
                                // observeOn switched the callback there.
                                EventBus.getDefault().post(new UserChangeEvent(mUserInfoResp));
                                EventBus.getDefault().post(new UserLoginEvent(null));
                                EventBus.getDefault().post(new TaskEvent(true));


                            } else {
                                ToastUtils.showShort("分享成功");
                            }
                        }
                    });
        } else if (type == 1) {
            // The channel argument is hard-wired to "weixin", so this branch reports only that
            // channel.
            RetrofitUtil.getInstance().createApi(IShareCallBackApiResp.class).shareAppCallBack(AppConstants.ACT_ID, "weixin", accessToken, username, uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ShareCallBackDetailResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The exception's own message is shown as the toast text.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onNext(ShareCallBackDetailResp resp) {
                            // Uses the same reward rule and the same save-then-post sequence as
                            // the type 0 branch.
                            if (resp != null && resp.getReward() != null && resp.getReward().size() > 0) {
                                ToastUtils.showShort("恭喜您分享成功，并获取5积分");
                                UserInfoResp mUserInfoResp = LoginContext.getInstance().getUserInfo();
                                mUserInfoResp.setIntegral(resp.getUserIntegral());
                                LoginContext.getInstance().saveUserInfo(mUserInfoResp);
                                EventBus.getDefault().post(new UserChangeEvent(mUserInfoResp));
                                EventBus.getDefault().post(new UserLoginEvent(null));
                                EventBus.getDefault().post(new TaskEvent(true));
                            } else {
                                ToastUtils.showShort("分享成功");
                            }
                        }
                    });
        }
    }

}
