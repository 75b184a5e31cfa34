package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;
import com.gardatra.wnapp.biz.resp.GameAreaServerResp;
import com.gardatra.wnapp.biz.resp.GiftResp;
import com.gardatra.wnapp.biz.resp.WelfareDetailResp;

/**
 * Welfare detail screen. renderCodeSuccess receives the gift response with the id of the chosen
 * server passed separately.
 */
public interface IWelfareDetailsView extends BaseView {
    void renderServer(GameAreaServerResp gameAreaServerResp);

    void renderLogoutInfo(WelfareDetailResp welfareDetailResp);

    void renderCodeSuccess(GiftResp giftResp, String serverId);
}
