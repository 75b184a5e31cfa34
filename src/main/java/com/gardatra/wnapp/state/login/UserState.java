package com.gardatra.wnapp.state.login;

import android.content.Context;

/**
 * 用户状态
 */
public interface UserState {
    /** 任务 */
    void gotoTask(Context context, int requestCode);

    /** 收藏 */
    void gotoFavorites(Context context, int requestCode);

    /** 邀请好友 */
    void gotoInviteFriends(Context context, int requestCode);

    /** 兑换码 */
    void gotoCodeExchange(Context context, int requestCode);

    /** 收货地址 */
    void gotoReceiptAddress(Context context, int requestCode);

    /** 手机绑定 */
    void gotoPhoneBinding(Context context, int requestCode);

    /** 用户信息 */
    void gotoUserInfo(Context context, int requestCode);

    /** 意见反馈 */
    void gotoFeedBack(Context context, int requestCode);
}
