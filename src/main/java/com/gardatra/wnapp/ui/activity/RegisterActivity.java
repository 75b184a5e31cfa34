/*
 * Registers a new account from a username and a password typed twice. doRegister checks the inputs
 * and hands the username and password to RegisterPresenter. The presenter reports back through
 * registerSuccess with a toast or registerFailed with a dialog showing its message. The login link
 * just finishes this screen.
 */
package com.gardatra.wnapp.ui.activity;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetro.lib.base.MVPBaseActivity;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.presenter.RegisterPresenter;
import com.gardatra.wnapp.view.IRegisterView;

public class RegisterActivity extends MVPBaseActivity<IRegisterView, RegisterPresenter> implements IRegisterView {

    @Bind(R.id.id_register_username_et)
    EditText usernameEt;
    @Bind(R.id.id_register_pwd_et)
    EditText pwdEt;
    @Bind(R.id.id_register_sure_pwd_et)
    EditText againPwdEt;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        setToolBarBg(R.color.color_primary);
        setBackLeftIv();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @OnClick({R.id.id_register_btn, R.id.id_register_to_login_tv})
    void onClick(View v) {
        // One handler serves both bound ids; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.id_register_btn:
                doRegister();
                break;
            case R.id.id_register_to_login_tv:
                finish();
                break;
        }
    }

    private void doRegister() {
        String username = usernameEt.getText().toString();
        String pwd = pwdEt.getText().toString();
        String againPwd = againPwdEt.getText().toString();
        // Checks run in order and stop at the first failure, so only one toast shows. For example,
        // "abc" and "abd" pass the empty checks but fail the match check, since TextUtils.equals
        // compares content.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort("请输入用户名!");
        }else if(TextUtils.isEmpty(pwd)){
            ToastUtils.showShort("请输入密码!");
        }else if(TextUtils.isEmpty(againPwd)){
            ToastUtils.showShort("请再次输入密码!");
        }else if(!TextUtils.equals(pwd,againPwd)){
            ToastUtils.showShort("请确保两次输入的密码一致");
        }else {
            mPresenter.register(username,pwd);
        }
    }

    @Override
    public void registerSuccess() {
        ToastUtils.showShort("注册成功");
    }

    @Override
    public void registerFailed(String msg) {
        // Shown as a dialog so the presenter's message stays until dismissed; the button has no
        // listener and only closes it.
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定",null).create().show();
    }
}
