/*
 * Shows a list of daily tasks that arrives in the fragment arguments under "TaskList", and
 * replaces the shown rows whenever a TaskChangeEvent is posted on the event bus. getExtraArguments
 * has to fill taskList before initViewsAndEvents builds the adapter from it, and the event handler
 * relies on that adapter already existing.
 */
package com.gardatra.wnapp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.tortetro.lib.base.BaseFragment;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.TaskResp;
import com.gardatra.wnapp.event.TaskChangeEvent;
import com.gardatra.wnapp.ui.adapter.TaskListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：每日任务列表
 */
public class DailyTaskFragment extends BaseFragment {
    private TaskListAdapter adapter;
    private List<TaskResp.Task> taskList;
    @Bind(R.id.id_service_line_lv)
    ListView taskLv;

    @Override
    protected void getExtraArguments(Bundle arguments) {
        super.getExtraArguments(arguments);
        // The cast is unchecked; if the arguments hold no "TaskList" entry, taskList stays null
        // and the event handler below then ignores every event.
        taskList = (List<TaskResp.Task>) arguments.getSerializable("TaskList");
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new TaskListAdapter(getActivity(), taskList);
        taskLv.setAdapter(adapter);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_service_line;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Delivered on the main thread because it changes the adapter behind a visible list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskChange(TaskChangeEvent event) {
        if (null != taskList) {
            // Clearing before adding replaces the rows instead of appending, so two events in a
            // row leave only the second event's tasks on screen.
            adapter.clear();
            adapter.addAll(event.getTaskList());
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
