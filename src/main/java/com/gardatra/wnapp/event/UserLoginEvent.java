/*
 * Carries a LoginResp as an event; the response is fixed once the event is built.
 */
package com.gardatra.wnapp.event;

import com.gardatra.wnapp.biz.resp.LoginResp;

/**
 * 已登陆通知
 *
 */
public class UserLoginEvent {
    private LoginResp resp;

    public UserLoginEvent(LoginResp loginResp) {
        this.resp = loginResp;
    }

    public LoginResp getResp() {
        return this.resp;
    }

}
