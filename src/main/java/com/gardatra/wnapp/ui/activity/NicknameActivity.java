/*
 * Edits the user's nickname. The current user record arrives in the launch extras under "userInfo"
 * and prefills the input. The toolbar save text validates the input and asks ModifyPresenter to
 * send it. On success, modifySuccess writes the new name into that record, stores it in
 * LoginContext, posts the change on EventBus and closes the screen.
 */
package com.gardatra.wnapp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.tortetro.lib.base.MVPBaseActivity;
import com.tortetro.lib.utils.ToastUtils;
import com.tortetro.lib.widget.ClearEditText;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.event.UserChangeEvent;
import com.gardatra.wnapp.event.UserLoginEvent;
import com.gardatra.wnapp.presenter.ModifyPresenter;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.IModifyView;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 修改/设置昵称
 */
public class NicknameActivity extends MVPBaseActivity<IModifyView, ModifyPresenter> implements IModifyView {

    @Bind(R.id.id_nickname_cet)
    ClearEditText nickNameCet;
    private UserInfoResp userInfoResp;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        userInfoResp = (UserInfoResp) extras.getSerializable("userInfo");
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        setBackLeftIv();
        setToolBarBg(R.color.color_primary);
        setTitleText("昵称");
        getRightText(R.string.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSave();
            }
        });
        nickNameCet.setText(userInfoResp.getNickname());
    }

    @Override
    protected ModifyPresenter createPresenter() {
        return new ModifyPresenter();
    }

    private void doSave(){
        String nickname = nickNameCet.getText().toString();
        // Checked in order: empty text gets one toast and more than 10 characters gets another.
        // Only a name of 1 to 10 characters goes to the presenter; for example, "abcdefghijk" (11)
        // is refused.
        if(TextUtils.isEmpty(nickname)){
            ToastUtils.showShort("请输入昵称");
        }else if(nickname.length() > 10){
            ToastUtils.showShort("您输入的昵称过长");
        }else {
            mPresenter.modifyNickname(nickname);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_nickname;
    }

    @Override
    public void modifySuccess() {
        //刷新基本信息页面
        String nickname = nickNameCet.getText().toString();
        // Updates the same object received from the extras, then saves it so LoginContext holds
        // the new name.
        userInfoResp.setNickname(nickname);
        LoginContext.getInstance().saveUserInfo(userInfoResp);
        EventBus.getDefault().post(new UserLoginEvent(null));
        // MyTaskActivity.onIntegralChange receives this and refreshes its points from the same
        // record.
        EventBus.getDefault().post(new UserChangeEvent(userInfoResp));
        finish();
    }
}
