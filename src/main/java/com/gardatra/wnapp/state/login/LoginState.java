/*
 * Logged-in behaviour: each navigation call opens its target screen directly. requestCode is
 * ignored except in gotoFeedBack, which starts the feedback screen for a result and so needs an
 * Activity as its context.
 */
package com.gardatra.wnapp.state.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gardatra.wnapp.ui.activity.CodeExchangeActivity;
import com.gardatra.wnapp.ui.activity.FavoritesActivity;
import com.gardatra.wnapp.ui.activity.FeedbackActivity;
import com.gardatra.wnapp.ui.activity.InviteFriendsActivity;
import com.gardatra.wnapp.ui.activity.MyTaskActivity;
import com.gardatra.wnapp.ui.activity.PhoneBindingActivity;
import com.gardatra.wnapp.ui.activity.ReceiptAddressActivity;
import com.gardatra.wnapp.ui.activity.UserInfoActivity;

/**
 * 已登录状态
 */
public class LoginState implements UserState {

    @Override
    public void gotoUserInfo(Context context, int requestCode) {
        // Started with startActivity, so requestCode is unused and the caller gets no result back.
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void gotoTask(Context context, int requestCode) {
        Intent intent = new Intent(context, MyTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void gotoFavorites(Context context, int requestCode) {
        Intent intent = new Intent(context, FavoritesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void gotoInviteFriends(Context context, int requestCode) {
        Intent intent = new Intent(context, InviteFriendsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void gotoCodeExchange(Context context, int requestCode) {
        Intent intent = new Intent(context, CodeExchangeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void gotoReceiptAddress(Context context, int requestCode) {
        Intent intent = new Intent(context, ReceiptAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void gotoPhoneBinding(Context context, int requestCode) {
        Intent intent = new Intent(context, PhoneBindingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void gotoFeedBack(Context context, int requestCode) {
        // The Activity cast on the next line throws ClassCastException if the context is not an
        // Activity. The result then comes back to that Activity under requestCode.
        Intent intent = new Intent(context, FeedbackActivity.class);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }


}
