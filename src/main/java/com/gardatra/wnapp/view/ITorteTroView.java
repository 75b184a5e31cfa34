/*
 * View contract extending BaseView that renders a list of TorteTroResp.TorteTro entries.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;
import com.gardatra.wnapp.biz.resp.TorteTroResp;

import java.util.List;

public interface ITorteTroView extends BaseView {
    void renderGameList(List<TorteTroResp.TorteTro> gameList);
}
