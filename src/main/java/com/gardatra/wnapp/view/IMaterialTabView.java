/*
 * View contract extending BaseView that renders an ArrayList of MaterialResp items.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;
import com.gardatra.wnapp.biz.resp.MaterialResp;

import java.util.ArrayList;

public interface IMaterialTabView extends BaseView {
    void renderMaterialTab1List(ArrayList<MaterialResp> materialList);
}
