/*
 * Gender picker. The stored gender picks the initial checkmark. A tap on either row moves the mark
 * at once and sends the new gender to the presenter. The modifying flag blocks further taps until
 * hideLoading clears it. On modifySuccess the chosen gender goes into the profile, is saved
 * through LoginContext and announced with two events, and the screen closes.
 */
package com.gardatra.wnapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetro.lib.base.MVPBaseActivity;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.event.UserChangeEvent;
import com.gardatra.wnapp.event.UserLoginEvent;
import com.gardatra.wnapp.presenter.ModifyPresenter;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.IModifyView;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择性别
 */
public class ChoseSexActivity extends MVPBaseActivity<IModifyView, ModifyPresenter> implements IModifyView {


    /**
     * Always MAN or FEMALE once the views are initialised, and updated before each request, so
     * modifySuccess stores the value that was sent.
     */
    private String selectedGender;

    // true from a tap's request until its answer hides the loading; taps meanwhile send nothing.
    private boolean modifying;

    // 男性
    public static final String MAN = "M";

    // 女性
    public static final String FEMALE = "F";

    // 用户模型
    private UserInfoResp userInfoResp;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // initViewsAndEvents reads the gender from this object, so the "userInfo" extra must be
        // present.
        userInfoResp = (UserInfoResp)extras.getSerializable("userInfo");
    }

    @Bind(R.id.id_chose_sex_man_iv)
    ImageView manIv;

    @Bind(R.id.id_chose_sex_female_iv)
    ImageView femaleIv;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        setBackLeftIv();
        setToolBarBg(R.color.color_primary);
        setTitleText("性别");

        // Only "F" selects female; any other value, including "" or null, starts with male
        // selected.
        if(FEMALE.equals(userInfoResp.getGender())) {
            selectedGender = FEMALE;
            manIv.setVisibility(View.GONE);
            femaleIv.setVisibility(View.VISIBLE);
        } else {
            selectedGender = MAN;
            manIv.setVisibility(View.VISIBLE);
            femaleIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected ModifyPresenter createPresenter() {
        return new ModifyPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chose_sex;
    }

    @OnClick({R.id.id_chose_sex_man_rl, R.id.id_chose_sex_female_rl})
    void choseSex(View v) {
        // A second tap while a request is outstanding is dropped, so two conflicting genders are
        // never in flight together.
        if (modifying) {
            return;
        }
        modifying = true;
        switch (v.getId()) {
            case R.id.id_chose_sex_man_rl:
                selectedGender = MAN;
                // The checkmark moves before the presenter answers.
                manIv.setVisibility(View.VISIBLE);
                femaleIv.setVisibility(View.GONE);
                mPresenter.modifyGender(selectedGender);
                break;
            case R.id.id_chose_sex_female_rl:
                selectedGender = FEMALE;
                manIv.setVisibility(View.GONE);
                femaleIv.setVisibility(View.VISIBLE);
                mPresenter.modifyGender(selectedGender);
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        // modifying is reset only here, so taps stay blocked until hideLoading is called.
        super.hideLoading();
        modifying = false;
    }

    @Override
    public void modifySuccess() {
        // 更新信息
        if(MAN.equals(selectedGender)) {
            userInfoResp.setGender(MAN);
        } else {
            userInfoResp.setGender(FEMALE);
        }
        LoginContext.getInstance().saveUserInfo(userInfoResp);
        EventBus.getDefault().post(new UserLoginEvent(null));

        EventBus.getDefault().post(new UserChangeEvent(userInfoResp));
        finish();
    }
}
