/*
 * Gift claim response: the common status, a list of rewards whose content is the gift code, and
 * the points total after the claim.
 */
package com.gardatra.wnapp.biz.resp;

import com.gardatra.wnapp.biz.api.WnAppApiResp;

import java.util.List;

/**
 * 领取礼包
 */
public class GiftResp extends WnAppApiResp {

    private List<Reward> reward;
    // 领取后的总积分
    private int userIntegral;

    public List<Reward> getReward() {
        return reward;
    }

    public int getUserIntegral() {
        return userIntegral;
    }

    /**
     * 奖励：content 为礼包码
     */
    public static class Reward {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
