/*
 * Edits the user's birthday. The profile arrives as the "userInfo" extra and the label shows its
 * stored date. Tapping the row opens a date picker filled from the label, and a pick writes the
 * date back into the label. Save sends the label text to the presenter, and on modifySuccess the
 * same text is stored in the profile, saved through LoginContext and announced with two events
 * before the screen closes.
 */
package com.gardatra.wnapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetro.lib.base.MVPBaseActivity;
import com.tortetro.lib.widget.wheelview.ChangeBirthDialog;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.event.UserChangeEvent;
import com.gardatra.wnapp.event.UserLoginEvent;
import com.gardatra.wnapp.presenter.ModifyPresenter;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.view.IModifyView;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改生日
 */
public class BirthdayActivity extends MVPBaseActivity<IModifyView, ModifyPresenter> implements IModifyView {

    private UserInfoResp userInfoResp;
    @Bind(R.id.id_birthday_date_tv) TextView dateTv;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // initViewsAndEvents reads the birthday from this object at once, so the "userInfo" extra
        // must be present.
        userInfoResp = (UserInfoResp) extras.getSerializable("userInfo");
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        setBackLeftIv();
        setToolBarBg(R.color.color_primary);
        setTitleText("出生年月");

        // 展示日期
        dateTv.setText(userInfoResp.getBirstday());

        // 保存日期
        getRightText(R.string.save).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The label is sent as it stands, so saving without a pick resends the stored
                // date, empty or not.
                String date = dateTv.getText().toString();
                mPresenter.modifyBirthday(date);
            }
        });
    }

    @Override
    protected ModifyPresenter createPresenter() {
        return new ModifyPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_birthday;
    }

    @OnClick(R.id.id_birthday_rl)
    void showTime() {
        ChangeBirthDialog mChangeBirthDialog;
        mChangeBirthDialog = new ChangeBirthDialog(mContext);

        // The label is parsed as year-month-day; for example, "1990-5-20" gives 1990, 5 and 20, and
        // "1990-5" the 1st of that month. An empty or dash-free label yields one part, so the picker
        // starts at 2016-1-1.
        String[] dates = dateTv.getText().toString().split("-");
        if (dates.length > 1) {
            // Integer.valueOf throws NumberFormatException if a part is not a number, for example
            // "1990-May".
            Integer year = Integer.valueOf(dates[0]);
            Integer month = Integer.valueOf(dates[1]);
            Integer day = dates.length > 2 ? Integer.valueOf(dates[2]) : 1;
            mChangeBirthDialog.setDate(year, month, day);
        } else {
            mChangeBirthDialog.setDate(2016, 1, 1);
        }

        mChangeBirthDialog.show();

        mChangeBirthDialog.setBirthdayListener(new ChangeBirthDialog.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // The picked date is written as year-month-day, the form the parsing above reads,
                // so reopening the picker starts from the last pick.
                dateTv.setText(year + "-" + month + "-" + day);
            }
        });
    }

    @Override
    public void modifySuccess() {

        // The label is read again here instead of reusing the value sent, so the stored date is
        // whatever the label shows when success arrives.
        String date = dateTv.getText().toString();

        // 更新信息
        userInfoResp.setBirstday(date);
        LoginContext.getInstance().saveUserInfo(userInfoResp);
        EventBus.getDefault().post(new UserLoginEvent(null));

        EventBus.getDefault().post(new UserChangeEvent(userInfoResp));

        finish();
    }
}
