/*
 * Keeps the login token, the account and the profile fields in key-value storage through SPFUtils,
 * and routes navigation requests through a swappable UserState. The string fields are the storage
 * keys, not the values. The save methods write entries, the get methods read them back into new
 * response objects with defaults, and clearUserInfo overwrites every entry with blanks. mState
 * starts as LogoutState and changes only through setState, and nothing here calls it when saving
 * or clearing. Callers must switch the state themselves, or navigation can disagree with isLogin.
 */
package com.gardatra.wnapp.state;

import android.content.Context;
import android.text.TextUtils;

import com.tortetro.lib.utils.SPFUtils;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.resp.LoginResp;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.state.login.LogoutState;
import com.gardatra.wnapp.state.login.UserState;

/**
 * 用户状态类
 */
public class LoginContext {

    /**
     * Created eagerly; the private constructor below makes this the only instance.
     */
    private static LoginContext instance = new LoginContext();

    // 令牌
    private String accessToken = "accessToken";

    // 账号
    private String account = "account";

    // 昵称
    private String nickname = "nickname";

    // 性别
    private String gender = "gender";

    // 出生日期
    private String birthday = "birthday";

    // 头像
    private String image = "image";

    // 积分
    private String integral = "integral";

    // 手机号
    private String mobile = "mobile";

    // 初始化状态为登出状态
    UserState mState = new LogoutState();

    private LoginContext() {
    }

    public static LoginContext getInstance() {
        return instance;
    }

    /** 保存令牌 */
    public void saveLoginInfo(LoginResp resp) {
        // Only the token matters to isLogin; the account is stored beside it for getLoginInfo.
        SPFUtils.put(WnApp.getContext(), accessToken, resp.getAccessToken());
        SPFUtils.put(WnApp.getContext(), account, resp.getAccount());
    }

    /** 保存用户信息 */
    public void saveUserInfo(UserInfoResp userInfoResp) {
        // All six profile entries are written together, and each overwrites its earlier value.
        SPFUtils.put(WnApp.getContext(), nickname, userInfoResp.getNickname());
        SPFUtils.put(WnApp.getContext(), birthday, userInfoResp.getBirstday());
        SPFUtils.put(WnApp.getContext(), gender, userInfoResp.getGender());
        SPFUtils.put(WnApp.getContext(), image, userInfoResp.getImage());
        SPFUtils.put(WnApp.getContext(), integral, userInfoResp.getIntegral());
        SPFUtils.put(WnApp.getContext(), mobile, userInfoResp.getMobile());
    }


    /** 清除用户信息 */
    public void clearUserInfo() {

        // Clearing reuses the save methods with blank values, so the keys stay but hold "" and 0.
        // Afterwards isLogin returns false, and getUserInfo reports integral 0 rather than the -1
        // it gives when nothing was ever stored.
        UserInfoResp userInfoResp = new UserInfoResp();
        userInfoResp.setImage("");
        userInfoResp.setIntegral(0);
        userInfoResp.setNickname("");
        userInfoResp.setGender("");
        userInfoResp.setBirstday("");
        userInfoResp.setMobile("");
        LoginResp loginResp = new LoginResp();
        loginResp.setAccount("");
        loginResp.setAccessToken("");
        saveUserInfo(userInfoResp);
        saveLoginInfo(loginResp);
    }

    /** 是否登录 */
    public boolean isLogin() {
        // A missing entry reads as "", so a token that was never saved and a cleared one both
        // count as logged out.
        String userToken = (String) SPFUtils.get(WnApp.getContext(), accessToken, "");
        return !TextUtils.isEmpty(userToken);
    }

    /** 获取令牌 */
    public LoginResp getLoginInfo() {
        LoginResp loginResp = new LoginResp();
        // Fields that were never saved come back as "", not null.
        loginResp.setAccessToken((String) SPFUtils.get(WnApp.getContext(), accessToken, ""));
        loginResp.setAccount((String) SPFUtils.get(WnApp.getContext(), account, ""));
        return loginResp;
    }

    /** 获取用户信息 */
    public UserInfoResp getUserInfo(){
        UserInfoResp userInfoResp = new UserInfoResp();
        userInfoResp.setNickname((String) SPFUtils.get(WnApp.getContext(), nickname, ""));
        userInfoResp.setBirstday((String) SPFUtils.get(WnApp.getContext(), birthday, ""));
        userInfoResp.setGender((String) SPFUtils.get(WnApp.getContext(), gender, ""));
        userInfoResp.setImage((String) SPFUtils.get(WnApp.getContext(), image, ""));
        // -1 appears only when integral was never written; a cleared profile holds 0.
        userInfoResp.setIntegral((Integer) SPFUtils.get(WnApp.getContext(), integral, -1));
        userInfoResp.setMobile((String) SPFUtils.get(WnApp.getContext(), mobile, ""));
        return userInfoResp;
    }

    // 切换当前用户状态
    public void setState(UserState state) {
        // This is the only place the navigation behaviour changes.
        mState = state;
    }

    /** 任务 */
    public void gotoTask(Context context, int requestCode) {
        // Every goto method passes context and requestCode unchanged to the current state, so the
        // same call opens the screen or the login page depending on mState.
        mState.gotoTask(context, requestCode);
    }

    /** 收藏 */
    public void gotoFavorites(Context context, int requestCode) {
        mState.gotoFavorites(context, requestCode);
    }

    /** 邀请好友 */
    public void gotoInviteFriends(Context context, int requestCode) {
        mState.gotoInviteFriends(context, requestCode);
    }

    /** 兑换码 */
    public void gotoCodeExchange(Context context, int requestCode) {
        mState.gotoCodeExchange(context, requestCode);
    }

    /** 收货地址 */
    public void gotoReceiptAddress(Context context, int requestCode) {
        mState.gotoReceiptAddress(context, requestCode);
    }

    /** 手机绑定 */
    public void gotoPhoneBinding(Context context, int requestCode) {
        mState.gotoPhoneBinding(context, requestCode);
    }

    /** 用户信息 */
    public void gotoUserInfo(Context context, int requestCode) {
        mState.gotoUserInfo(context, requestCode);
    }

    /** 意见反馈 */
    public void gotoFeedBack(Context context, int requestCode) {
        mState.gotoFeedBack(context, requestCode);
    }

}
