/*
 * Carries a fixed-task list as an event, storing the very list passed in, with no copy or null
 * check.
 */
package com.gardatra.wnapp.event;

import com.gardatra.wnapp.biz.resp.TaskResp;

import java.util.List;

/**
 * 固定任务列表通知
 *
 */
public class FixedTaskChangeEvent {
    private List<TaskResp.Task> taskList;

    public FixedTaskChangeEvent(List<TaskResp.Task> taskList) {
        this.taskList = taskList;
    }

    public List<TaskResp.Task> getTaskList() {
        return taskList;
    }
}
