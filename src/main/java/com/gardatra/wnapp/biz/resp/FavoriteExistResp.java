/*
 * Favorite check response: adds only the int exist flag to the common status and message.
 */
package com.gardatra.wnapp.biz.resp;

import com.gardatra.wnapp.biz.api.WnAppApiResp;

/**
 * 查询是否已收藏
 */
public class FavoriteExistResp extends WnAppApiResp {

    // 0：未收藏
    private int exist;

    public int getExist() {
        return exist;
    }
}
