/*
 * Login response with a string status code, an access token and the account name; it does not
 * extend the common base.
 */
package com.gardatra.wnapp.biz.resp;

/**
 * 登录：msgcode 为字符串，"1" 表示成功
 */
public class LoginResp {

    private String msgcode;
    private String accessToken;
    private String account;

    public String getMsgcode() {
        return msgcode;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Unlike the read-only responses, the token and account can be replaced after the object is
     * built.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
