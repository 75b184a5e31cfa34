/*
 * Carries a task list as an event; the list reference is stored unchanged and may be null.
 */
package com.gardatra.wnapp.event;

import com.gardatra.wnapp.biz.resp.TaskResp;

import java.util.List;

/**
 * 任务列表通知
 *
 */
public class TaskChangeEvent {
    private List<TaskResp.Task> taskList;

    public TaskChangeEvent(List<TaskResp.Task> taskList) {
        this.taskList = taskList;
    }

    public List<TaskResp.Task> getTaskList() {
        return taskList;
    }
}
