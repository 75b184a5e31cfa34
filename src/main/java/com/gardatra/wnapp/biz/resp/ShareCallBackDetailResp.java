/*
 * Share callback result: an untyped reward list and the points total after sharing; it does not
 * extend the common base.
 */
package com.gardatra.wnapp.biz.resp;

import java.util.List;

/**
 * 分享回调：reward 非空表示获得了积分
 */
public class ShareCallBackDetailResp {

    // 只看条数
    private List<Object> reward;
    // 分享后的总积分
    private int userIntegral;

    public List<Object> getReward() {
        return reward;
    }

    public int getUserIntegral() {
        return userIntegral;
    }
}
