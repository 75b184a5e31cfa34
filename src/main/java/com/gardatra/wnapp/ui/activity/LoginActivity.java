/*
 * Logs a user in, then chains three presenter calls before leaving the screen. `doLogin` checks
 * that both fields are non-empty and calls login. `loginSuccess` triggers sign, `signComplete`
 * passes the sign result to loadUserInfo, and `renderUserInfo` receives both the user info and
 * that sign result. It then saves the user, posts login, user-change and phone-binding events, and
 * goNext picks the next page from the type in the launching extras. A failed login shows an alert
 * with the presenter's message.
 */
package com.gardatra.wnapp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetro.lib.base.MVPBaseActivity;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.SignResp;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.event.PhoneBindEvent;
import com.gardatra.wnapp.event.UserChangeEvent;
import com.gardatra.wnapp.event.UserLoginEvent;
import com.gardatra.wnapp.presenter.LoginPresenter;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.ILoginView;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 登录acitivity
 */
public class LoginActivity extends MVPBaseActivity<ILoginView, LoginPresenter> implements ILoginView {

    @Bind(R.id.id_login_username_et)
    EditText userNameEt;

    @Bind(R.id.id_login_pwd_et)
    EditText pwdEt;

    /**
     * Destination code from the launching Bundle; -1 remains only if getBundleExtras never runs.
     */
    private int type = -1;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getInt returns 0 when the key is missing. So a launch without "type" gives 0,
        // which goNext matches against its constants or else just finishes.
        type = extras.getInt("type");
   }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        setToolBarBg(R.color.color_primary);
        setBackLeftIv();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.id_login_btn, R.id.id_login_register_tv, R.id.id_login_forget_pwd_tv})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_login_btn:
                doLogin();
                break;
            case R.id.id_login_register_tv:
                go(RegisterViewActivity.class);
                break;
        }
    }

    private void doLogin() {
        String pwd = pwdEt.getText().toString();
        String userName = userNameEt.getText().toString();

        // The user name is checked first, so when both fields are empty only the user-name toast
        // shows and no request is made.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort("请输入用户名!");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码!");
        } else {
            // Values are sent as typed, with no trimming, so a user name made of a single space
            // passes the check.
            mPresenter.login(userName, pwd);
        }
    }

    @Override
    public void loginSuccess() {
        // Sign runs only after a successful login, and its result is carried through to
        // renderUserInfo, where it chooses the toast.
        mPresenter.sign();
    }

    @Override
    public void loginFailed(String msg) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .create()
                .show();
    }

    @Override
    public void signComplete(SignResp signResp) {
        mPresenter.loadUserInfo(signResp);
    }

    @Override
    public void renderUserInfo(UserInfoResp userInfo, SignResp signResp) {
        // With msgcode 1 the toast reports a sign-in worth 5 points; any other value shows the
        // plain login message.
        if (signResp.getMsgcode() == 1) {
            ToastUtils.showShort("恭喜您签到成功，并获取5积分");
        } else {
            ToastUtils.showShort("登录成功");
        }

        LoginContext.getInstance().saveUserInfo(userInfo);  //保存用户数据
        // The user is saved before these events are posted, so a subscriber that reads
        // LoginContext on them finds the new user.
        EventBus.getDefault().post(new UserLoginEvent(null));
        EventBus.getDefault().post(new UserChangeEvent(userInfo));

        // True only when the user has a non-empty mobile; an empty or null mobile posts false.
        EventBus.getDefault().post(new PhoneBindEvent(TextUtils.isEmpty(userInfo.getMobile()) ? false : true));

        goNext(userInfo);
    }

    /*
     * 那一个页面点击登录的立刻关闭
     * */
    private void goNext(UserInfoResp userInfo) {
        // type picks the page opened after login. LOGIN_PHONE_BINDING opens phone binding only
        // when there is no mobile number. LOGIN_WELFARE_DETAILS and unknown values just finish.
        switch (type) {
            case AppConstants.LoginType.LOGIN_USER_INFO:
                goAndFinish(UserInfoActivity.class);
                break;
            case AppConstants.LoginType.LOGIN_TASK:
                goAndFinish(MyTaskActivity.class);
                break;
            case AppConstants.LoginType.LOGIN_FAVORITES:
                goAndFinish(FavoritesActivity.class);
                break;
            case AppConstants.LoginType.LOGIN_INVITE_FRIENDS:
                goAndFinish(InviteFriendsActivity.class);
                break;
            case AppConstants.LoginType.LOGIN_CODE_EXCHANGE:
                goAndFinish(CodeExchangeActivity.class);
                break;
            case AppConstants.LoginType.LOGIN_RECEIPT_ADDRESS:
                goAndFinish(ReceiptAddressActivity.class);
                break;
            case AppConstants.LoginType.LOGIN_PHONE_BINDING:
                String mobile = userInfo.getMobile();
                if (TextUtils.isEmpty(mobile)) {
                    goAndFinish(PhoneBindingActivity.class);
                } else {
                    finish();
                }
                break;
            case AppConstants.LoginType.LOGIN_WELFARE_DETAILS:
                finish();
                break;
            case AppConstants.LoginType.LOGIN_FEEDBACK:
                goAndFinish(FeedbackActivity.class);
                break;
            default:
                finish();
                break;
        }
    }
}
