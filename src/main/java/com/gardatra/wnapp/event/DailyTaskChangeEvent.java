/*
 * Carries a daily task list as an event; the list is kept by reference, so later changes to it
 * show through.
 */
package com.gardatra.wnapp.event;

import com.gardatra.wnapp.biz.resp.TaskResp;

import java.util.List;

/**
 * 每日任务列表通知
 *
 */
public class DailyTaskChangeEvent {
    private List<TaskResp.Task> taskList;

    public DailyTaskChangeEvent(List<TaskResp.Task> taskList) {
        this.taskList = taskList;
    }

    public List<TaskResp.Task> getTaskList() {
        return taskList;
    }
}
