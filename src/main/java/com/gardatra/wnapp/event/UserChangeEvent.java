/*
 * Carries a UserInfoResp as an event, holding the instance passed in rather than a copy.
 */
package com.gardatra.wnapp.event;

import com.gardatra.wnapp.biz.resp.UserInfoResp;

/**
 * 用户信息已经改变通知
 *
 */
public class UserChangeEvent {
    private UserInfoResp resp;

    public UserChangeEvent(UserInfoResp userInfo) {
        this.resp = userInfo;
    }

    public UserInfoResp getResp() {
        return this.resp;
    }

}
