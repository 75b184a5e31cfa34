/*
 * View contract extending BaseView that receives a TaskResp to render.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;
import com.gardatra.wnapp.biz.resp.TaskResp;

public interface IMyTaskView extends BaseView {
    void renderList(TaskResp taskResp);
}
