/*
 * Response that adds only the user's own invite code to the common status and message.
 */
package com.gardatra.wnapp.biz.resp;

import com.gardatra.wnapp.biz.api.WnAppApiResp;

/**
 * 获取我的邀请码
 */
public class InviteCodeResp extends WnAppApiResp {

    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }
}
