/*
 * Shows the user's invite code and offers several ways to send it. On start the code view is
 * emptied and the presenter is asked for the code. `renderInviteCode` stores the code, builds the
 * invite text from a string resource and reveals the WeChat, email, SMS and share views.
 * `renderInviteCodeFailed` swaps the code view for a refresh row whose button repeats the load.
 * The WeChat and share actions go through a ShareCallBack together with this activity, which is
 * the PlatformActionListener receiving onComplete, onError and onCancel, while email and SMS hand
 * the same text to system helpers.
 */
package com.gardatra.wnapp.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.tortetro.lib.base.MVPBaseActivity;
import com.tortetro.lib.utils.SystemUtils;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.event.TaskEvent;
import com.gardatra.wnapp.presenter.InviteFriendsPresenter;
import com.gardatra.wnapp.sharesdk.ShareCallBack;
import com.gardatra.wnapp.ui.model.SharedModel;
import com.gardatra.wnapp.utils.BitmapUtils;
import com.gardatra.wnapp.utils.StatisticsUtils;
import com.gardatra.wnapp.view.IInviteFriendsView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 邀请好友
 */
public class InviteFriendsActivity extends MVPBaseActivity<IInviteFriendsView, InviteFriendsPresenter>
        implements IInviteFriendsView, PlatformActionListener {

    @Bind(R.id.id_invite_friends_code_tv)
    TextView codeTv;

    @Bind(R.id.id_invite_friends_refresh_ll)
    LinearLayout refreshLl;

    /**
     * Created in the constructor, so it already exists when any click handler runs.
     */
    private ShareCallBack shareCallBack;

    private String code;
    /**
     * Invite text set by renderInviteCode and used by every invite action. It stays null until the
     * first successful load.
     */
    private String content;

    public InviteFriendsActivity() {
        shareCallBack = new ShareCallBack();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        setToolBarBg(R.color.color_primary);
        setBackLeftIv();
        setTitleText("邀请好友");

        // Cleared so the view shows nothing until renderInviteCode fills it.
        codeTv.setText("");

        mPresenter.loadInviteCode();
    }

    @Override
    protected InviteFriendsPresenter createPresenter() {
        return new InviteFriendsPresenter();
    }

    @OnClick(R.id.id_invite_friends_details_tv)
    void gotoDetails() {
        Bundle bundle = new Bundle();
        bundle.putInt("desc_type", DescActivity.TYPE_INVENT);
        go(DescActivity.class, bundle);
    }

    @OnClick(R.id.id_invite_friends_wechat_tv)
    void inviteWechat() {
        shareCallBack.oneShare(this, this, "微信邀请", content, BitmapUtils.getAppLogoLocalUrl(this)
                , "", "http://app.guidehost.example/m/guide/guide.html", "http://app.guidehost.example/m/guide/guide.html", Wechat.NAME);
    }

    @OnClick(R.id.id_invite_friends_email_tv)
    void inviteEmail() {
        SystemUtils.sendEmail(this, content);
    }

    @OnClick(R.id.id_invite_friends_message_tv)
    void inviteMessage() {
        SystemUtils.sendSMS(this, content);
    }

    @OnClick(R.id.id_invite_friends_share_tv)
    void share() {
        SharedModel sharedModel = new SharedModel();
        sharedModel.setText(content);
        sharedModel.setImageUrl("http://app.guidehost.example/static/appshare/images/appicon.png");
        sharedModel.setLocalImage(BitmapUtils.getAppLogoLocalUrl(this));
        sharedModel.setUrl("http://app.guidehost.example/m/guide/guide.html");
        sharedModel.setTitleUrl("http://app.guidehost.example/m/guide/guide.html");
        sharedModel.setTitle("掌上应用-邀请好友");
        shareCallBack.showShare(this, this, sharedModel);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void renderInviteCode(String code) {
        this.code = code;
        codeTv.setVisibility(View.VISIBLE);
        refreshLl.setVisibility(View.GONE);
        codeTv.setText(code);
        // The resource is a format string whose placeholder takes the code, so codeTv and content
        // change together on each reload.
        content = String.format(getResources().getString(R.string.invert_content), code);
        // The invite action views are made visible here, right after content receives the
        // formatted text.
        ButterKnife.findById(this, R.id.id_invite_friends_wechat_tv).setVisibility(View.VISIBLE);
        ButterKnife.findById(this, R.id.id_invite_friends_email_tv).setVisibility(View.VISIBLE);
        ButterKnife.findById(this, R.id.id_invite_friends_message_tv).setVisibility(View.VISIBLE);
        ButterKnife.findById(this, R.id.id_invite_friends_share_tv).setVisibility(View.VISIBLE);
    }

    @Override
    public void renderInviteCodeFailed() {
        // A failed load hides the code and shows the refresh row; a later successful refresh
        // reverses both in renderInviteCode.
        codeTv.setVisibility(View.GONE);
        refreshLl.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.id_invite_friends_refresh_tv)
    void refresh() {
        mPresenter.loadInviteCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ShareSDK for this context once the screen is destroyed.
        ShareSDK.stopSDK(this);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Log.i("msg", "回调成功调用加积分接口");
        // After a completed share this reports 1 to ShareCallBack, posts TaskEvent(true) and
        // counts the success in statistics. Errors and cancels only show a toast.
        shareCallBack.shareCallBack(1);

        EventBus.getDefault().post(new TaskEvent(true));
        StatisticsUtils.statistics(this, "邀请成功的次数", "Invite friends");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("分享取消");
    }

}
