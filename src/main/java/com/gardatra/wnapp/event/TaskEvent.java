/*
 * Carries a single taskChanged flag as an event; the flag cannot change after construction.
 */
package com.gardatra.wnapp.event;

/**
 * 任务是否发生改变或完成活跃值表彰
 *
 */
public class TaskEvent {
    private boolean taskChanged;

    public TaskEvent(boolean taskChanged) {
        this.taskChanged = taskChanged;
    }

    public boolean isTaskChanged() {
        return taskChanged;
    }
}
