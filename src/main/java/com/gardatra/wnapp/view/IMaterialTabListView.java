/*
 * View contract extending BaseView that receives a MaterialTabListResp to render.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;
import com.gardatra.wnapp.biz.resp.MaterialTabListResp;

public interface IMaterialTabListView extends BaseView {
    void renderMaterialTabList(MaterialTabListResp materialTabListResp);
}
