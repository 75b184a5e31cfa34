/*
 * Binds a phone number to the logged-in account in two steps: getCode asks PhoneBindPresenter to
 * send a code to the entered number, and smsBind sends the code and number back. The presenter
 * reports through getBindCodeSuccess and bindSuccess. On success, the screen adds the reward to
 * the locally stored user and posts events so the points display, login-dependent screens and the
 * task list refresh. It then closes.
 */
package com.gardatra.wnapp.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetro.lib.base.MVPBaseActivity;
import com.tortetro.lib.utils.ToastUtils;
import com.tortetro.lib.widget.ClearEditText;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.event.PhoneBindEvent;
import com.gardatra.wnapp.event.TaskEvent;
import com.gardatra.wnapp.event.UserChangeEvent;
import com.gardatra.wnapp.event.UserLoginEvent;
import com.gardatra.wnapp.presenter.PhoneBindPresenter;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.utils.StatisticsUtils;
import com.gardatra.wnapp.view.IPhoneBindView;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 绑定手机
 */
public class PhoneBindingActivity extends MVPBaseActivity<IPhoneBindView, PhoneBindPresenter> implements IPhoneBindView {
    @Bind(R.id.id_phone_bind_code_et)
    ClearEditText phoneCet;
    @Bind(R.id.id_bind_code_et)
    EditText codeEt;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        setToolBarBg(R.color.color_primary);
        setBackLeftIv();
        setTitleText(R.string.phone_binding);
        // Records a visit to this screen through StatisticsUtils under a Chinese and an English
        // label.
        StatisticsUtils.statistics(this, "手机绑定", "Bound phone");
    }

    @Override
    protected PhoneBindPresenter createPresenter() {
        return new PhoneBindPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_phone_binding;
    }

    @OnClick(R.id.id_phone_bind_get_code_btn)
    void getCode() {
        String phone = phoneCet.getText().toString();
        // Only an empty number is rejected here; any non-empty text goes to the presenter.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
        } else {
            mPresenter.getCode(phone);
        }
    }

    @OnClick(R.id.id_code_activation_btn)
    void smsBind() {
        String phone = phoneCet.getText().toString();
        String code = codeEt.getText().toString();
        // Phone is checked before code, so with both empty only the phone prompt shows.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
        } else {
            mPresenter.smsBind(code, phone);
        }
    }

    @Override
    public void getBindCodeSuccess() {
        ToastUtils.showShort("验证码获取成功");
    }

    @Override
    public void bindSuccess() {
        ToastUtils.showShort("恭喜您绑定手机成功，并获取15积分");
        UserInfoResp userInfoResp = LoginContext.getInstance().getUserInfo();
        // The 15-point reward is applied locally rather than reloaded: 100 stored points become
        // 115, and that value is saved and sent to listeners.
        userInfoResp.setIntegral(userInfoResp.getIntegral() + 15);
        LoginContext.getInstance().saveUserInfo(userInfoResp);
        EventBus.getDefault().post(new UserChangeEvent(userInfoResp));
        EventBus.getDefault().post(new UserLoginEvent(null));
        //通知我的任务刷新
        EventBus.getDefault().post(new PhoneBindEvent(true));
        // MyTaskActivity reloads its tasks on this event.
        EventBus.getDefault().post(new TaskEvent(true));
        finish();

    }
}
