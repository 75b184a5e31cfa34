/*
 * Lists the user's integral records: setup asks the presenter to load the data and attaches an
 * empty adapter to the list, and the presenter delivers the records through renderTaskList.
 * Closing the screen posts a TaskEvent on EventBus for other subscribers.
 */
package com.gardatra.wnapp.ui.activity;

import android.widget.ListView;

import butterknife.Bind;

import com.tortetro.lib.base.MVPBaseActivity;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.RecordResp;
import com.gardatra.wnapp.event.TaskEvent;
import com.gardatra.wnapp.presenter.IntegralDetailPresenter;
import com.gardatra.wnapp.ui.adapter.IntegralDetailAdapter;
import com.gardatra.wnapp.view.IIntegralDetailView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntegralDetailsActivity extends MVPBaseActivity<IIntegralDetailView, IntegralDetailPresenter> implements IIntegralDetailView{
	private IntegralDetailAdapter adapter;
	@Bind(R.id.id_integral_detail_lv) ListView taskLv;
	@Override
	protected void initViewsAndEvents() {
		super.initViewsAndEvents();
		setBackLeftIv();
		setToolBarBg(R.color.color_primary);
		setTitleText(R.string.integral_details);
		// renderTaskList uses adapter, which is created on the next line, so the records from
		// loadData must arrive after this method returns.
		mPresenter.loadData();
		adapter = new IntegralDetailAdapter(this);
		taskLv.setAdapter(adapter);
		taskLv.setHeaderDividersEnabled(false);
		taskLv.setFooterDividersEnabled(false);
	}

	@Override
	public void finish() {
		super.finish();
		EventBus.getDefault().post(new TaskEvent(true));
	}

	@Override
	protected IntegralDetailPresenter createPresenter() {
		return new IntegralDetailPresenter();
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_integral_detail;
	}

	@Override
	public void renderTaskList(List<RecordResp.Record> recordList) {
		// Clearing before addAll makes each delivery replace the list instead of appending to it.
		adapter.clear();
		adapter.addAll(recordList);
	}
}
