/*
 * View contract extending BaseView that renders a GameGiftResp and a NewGiftResp through two
 * separate callbacks.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;
import com.gardatra.wnapp.biz.resp.GameGiftResp;
import com.gardatra.wnapp.biz.resp.NewGiftResp;

public interface IWelfareView extends BaseView {
    void renderGameGift(GameGiftResp giftResp);

    void renderNewGift(NewGiftResp newGiftResp);
}
