/*
 * Avatar upload response: adds the new avatar address and the points total after a first-change
 * reward to the common status.
 */
package com.gardatra.wnapp.biz.resp;

import com.gardatra.wnapp.biz.api.WnAppApiResp;

/**
 * 上传头像
 */
public class AvatarResp extends WnAppApiResp {

    private String avatar;
    // 首次换头像奖励积分后的总积分，没有奖励时为空
    private String userIntegral;

    public String getAvatar() {
        return avatar;
    }

    public String getUserIntegral() {
        return userIntegral;
    }
}
