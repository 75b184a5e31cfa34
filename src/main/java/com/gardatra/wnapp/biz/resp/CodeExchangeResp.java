/*
 * Invite code activation response that adds only the points total after activation to the common
 * status and message.
 */
package com.gardatra.wnapp.biz.resp;

import com.gardatra.wnapp.biz.api.WnAppApiResp;

/**
 * 激活邀请码
 */
public class CodeExchangeResp extends WnAppApiResp {

    // 激活后的总积分
    private int userIntegral;

    public int getUserIntegral() {
        return userIntegral;
    }
}
