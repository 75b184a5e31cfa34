/*
 * Sign-in response: the common status, the new points total, and reward entries whose content
 * holds the awarded points.
 */
package com.gardatra.wnapp.biz.resp;

import com.gardatra.wnapp.biz.api.WnAppApiResp;

import java.util.List;

/**
 * 签到
 */
public class SignResp extends WnAppApiResp {

    // 签到后的总积分
    private int userIntegral;
    private List<Reward> reward;

    public int getUserIntegral() {
        return userIntegral;
    }

    public List<Reward> getReward() {
        return reward;
    }

    /**
     * 奖励：content 为奖励的积分
     */
    public static class Reward {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
