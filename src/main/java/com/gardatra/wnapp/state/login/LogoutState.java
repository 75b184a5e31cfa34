/*
 * Logged-out behaviour: every navigation call opens the login screen instead of the requested one.
 * It passes requestCode along so the login screen can tell which action was asked for.
 */
package com.gardatra.wnapp.state.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gardatra.wnapp.ui.activity.LoginActivity;

/**
 * 登出状态
 */
public class LogoutState implements UserState {

    @Override
    public void gotoUserInfo(Context context, int requestCode) {
        gotoLogin(context, requestCode);
    }

    @Override
    public void gotoTask(Context context, int requestCode) {
        gotoLogin(context, requestCode);
    }

    @Override
    public void gotoFavorites(Context context, int requestCode) {
        gotoLogin(context, requestCode);
    }

    @Override
    public void gotoInviteFriends(Context context, int requestCode) {
        gotoLogin(context, requestCode);
    }

    @Override
    public void gotoCodeExchange(Context context, int requestCode) {
        gotoLogin(context, requestCode);
    }

    @Override
    public void gotoReceiptAddress(Context context, int requestCode) {
        gotoLogin(context, requestCode);
    }

    @Override
    public void gotoPhoneBinding(Context context, int requestCode) {
        gotoLogin(context, requestCode);
    }

    @Override
    public void gotoFeedBack(Context context, int requestCode) {
        gotoLogin(context, requestCode);
    }

    /**
     * For example, gotoFeedBack(ctx, 5) starts LoginActivity with extras {"type": 5}. It uses
     * startActivity here, unlike the logged-in feedback path, so no result returns to the caller.
     */
    private void gotoLogin(Context context, int requestCode){
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", requestCode); // 请求类型
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
