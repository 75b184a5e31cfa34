/*
 * Screen where the user enters a code and activates it: the button handler passes the raw text to
 * the presenter, which answers through renderSuccess. On a msgcode of 1 the stored user's integral
 * is replaced with the value from the response and saved. A login event and a user-change event
 * are then posted on EventBus, and the screen closes. Any other msgcode only shows the server's
 * message.
 */
package com.gardatra.wnapp.ui.activity;

import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetro.lib.base.MVPBaseActivity;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.CodeExchangeResp;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.event.UserChangeEvent;
import com.gardatra.wnapp.event.UserLoginEvent;
import com.gardatra.wnapp.presenter.CodeExchangePresenter;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.utils.StatisticsUtils;
import com.gardatra.wnapp.view.ICodeExchangeView;

import org.greenrobot.eventbus.EventBus;

public class CodeExchangeActivity extends MVPBaseActivity<ICodeExchangeView, CodeExchangePresenter> implements ICodeExchangeView {
	@Bind(R.id.id_code_et) EditText codeEt;
	@Override
	protected void initViewsAndEvents() {
		super.initViewsAndEvents();
		setToolBarBg(R.color.color_primary);
		setBackLeftIv();
		setTitleText(R.string.code_exchange);
	}

	@Override
	protected CodeExchangePresenter createPresenter() {
		return new CodeExchangePresenter();
	}
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_code_exchange;
	}

	@OnClick(R.id.id_code_activation_btn)void activation() {
		// The text goes to the presenter exactly as typed: it is not trimmed and there is no empty
		// check.
		String code = codeEt.getText().toString();
		mPresenter.codeExchange(code);
	}

	@Override
	public void renderSuccess(CodeExchangeResp resp) {
		if(1 != resp.getMsgcode()) {
			ToastUtils.showShort(resp.getMsg());
		} else {
			codeEt.setText("");
			StatisticsUtils.statistics(this,"激活成功的次数","Invite code activation");
			UserInfoResp userInfo = LoginContext.getInstance().getUserInfo();
			// The response's integral replaces the cached value instead of being added to it, and
			// the user info is saved before either event is posted.
			userInfo.setIntegral(resp.getUserIntegral());
			LoginContext.getInstance().saveUserInfo(userInfo);
			EventBus.getDefault().post(new UserLoginEvent(null));
			EventBus.getDefault().post(new UserChangeEvent(userInfo));
			ToastUtils.showShort("恭喜您邀请码激活成功，并获取75积分");
			finish();
		}
	}
}
