/*
 * View contract extending BaseView that renders an ArrayList of StrategyResp items.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;
import com.gardatra.wnapp.biz.resp.StrategyResp;

import java.util.ArrayList;

public interface IStrategyView extends BaseView {
    void renderStrategyList(ArrayList<StrategyResp> strategyList);
}
