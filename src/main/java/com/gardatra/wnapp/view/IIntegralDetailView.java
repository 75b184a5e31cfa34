/*
 * View contract extending BaseView that renders a list of RecordResp.Record entries.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;
import com.gardatra.wnapp.biz.resp.RecordResp;

import java.util.List;

public interface IIntegralDetailView extends BaseView {
    void renderTaskList(List<RecordResp.Record> recordList);
}
