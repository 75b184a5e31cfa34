/*
 * Shows one welfare gift and drives a single action button through a small state machine held in
 * btnStatus. The extras supply the gift id and a share picture. initViewsAndEvents asks the
 * presenter for the logged-in or logged-out detail, and renderLogoutInfo fills the views and picks
 * the button state from the countdown, login, any existing code and the points. getGift acts on
 * that state; a claim goes through getGiftById, either directly or after a server is picked in
 * renderServer, and renderCodeSuccess turns the button into a copy action. A CountDownTimer keeps
 * the button disabled until the gift opens and then reloads the detail.
 */
package com.gardatra.wnapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortetro.lib.base.MVPBaseActivity;
import com.tortetro.lib.utils.DateUtils;
import com.tortetro.lib.utils.SystemUtils;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.GameAreaServerResp;
import com.gardatra.wnapp.biz.resp.GiftResp;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.biz.resp.WelfareDetailResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.event.UserChangeEvent;
import com.gardatra.wnapp.event.UserLoginEvent;
import com.gardatra.wnapp.presenter.WelfareDetailsPresenter;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.model.SharedModel;
import com.gardatra.wnapp.utils.BitmapUtils;
import com.gardatra.wnapp.view.IWelfareDetailsView;
import com.gardatra.wnapp.widget.AreaServerDialog;
import com.gardatra.wnapp.widget.ProductDialog;

import org.greenrobot.eventbus.EventBus;

public class WelfareDetailsActivity extends MVPBaseActivity<IWelfareDetailsView, WelfareDetailsPresenter> implements
        IWelfareDetailsView {
    /**
     * The bound fields are not private because the binder assigns them directly.
     */
    @Bind(R.id.id_welfare_details_btn)
    TextView btn;
    @Bind(R.id.id_welfare_details_content_tv)
    ImageView contentIv;
    @Bind(R.id.id_welfare_details_icon_iv)
    ImageView gameIv;
    @Bind(R.id.id_welfare_details_integral_tv)
    TextView integralTv;
    @Bind(R.id.id_welfare_details_time_tv)
    TextView timeTv;
    @Bind(R.id.id_welfare_details_title_tv)
    TextView titleTv;
    /**
     * Read from the "gitId" extra; every detail load and claim request sends it.
     */
    private int giftId;
    //COMM_STATUS: 一般状态（积分足够）
    //WITH_INTEGRAL_STATUS: 积分不够时
    //LOGOUT_STATUS: 未登录状态
    //COPY_STATUS: 礼包码已产生
    //CHOOSE_SERVICE_STATUS:游戏选服
    //COUNTDOWN_STATUS: 倒计时状态
    //OTHER_STATUS: 其他未知状态
    private int btnStatus = COMM_STATUS;
    /**
     * getGift has no case for COUNTDOWN_STATUS, so a click in that state does nothing, and the
     * button is disabled during the countdown anyway.
     */
    public static final int COMM_STATUS = 101;
    public static final int WITH_INTEGRAL_STATUS = 102;
    public static final int LOGOUT_STATUS = 103;
    public static final int COPY_STATUS = 104;
    public static final int CHOOSE_SERVICE_STATUS = 105;
    public static final int COUNTDOWN_STATUS = 107;
    public static final int OTHER_STATUS = 108;
    private boolean isLogin;
    /**
     * Holds the last rendered detail; renderCodeSuccess reads its content for the share text, so a
     * detail must have rendered before a claim succeeds.
     */
    private WelfareDetailResp.Data.Info info;
    private int gameId;
    /**
     * The gift code, taken from the detail or from a claim response, and copied on click in
     * COPY_STATUS.
     */
    private String record;
    private String sharedPicUrl;
    /**
     * Only setCountDown assigns this; onDestroy cancels it.
     */
    private CountDownTimer timer;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getInt returns 0 when the key is absent, so a missing extra loads gift 0.
        giftId = extras.getInt("gitId");
        sharedPicUrl = extras.getString("shared_pic_url");
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        setBackLeftIv();
        setToolBarBg(R.color.color_primary);
        setTitleText("福利详情");
        // The login state read here picks which load runs and the starting button state; the top
        // area and the button stay hidden until a detail renders.
        isLogin = LoginContext.getInstance().isLogin();
        if (isLogin) {
            btnStatus = COMM_STATUS;
            mPresenter.loadLoginDetails(giftId);
        } else {
            btnStatus = LOGOUT_STATUS;
            mPresenter.loadLogoutDetails(giftId);
        }
        //默认先隐藏
        ButterKnife.findById(this, R.id.id_welfare_details_top).setVisibility(View.GONE);
        btn.setVisibility(View.GONE);
    }

    @Override
    protected WelfareDetailsPresenter createPresenter() {
        return new WelfareDetailsPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_welfare_details;
    }

    @OnClick(R.id.id_welfare_details_desc_iv)
    void gotoDesc() {
        Bundle bundle = new Bundle();
        bundle.putInt("desc_type", DescActivity.TYPE_WELFARE);
        go(DescActivity.class, bundle);
    }

    @OnClick(R.id.id_welfare_details_btn)
    void getGift() {
        // Each state maps to at most one action; OTHER_STATUS and COUNTDOWN_STATUS fall through to
        // nothing.
        switch (btnStatus) {
            case COMM_STATUS:   //未领取状态
                mPresenter.getGiftById(giftId, "");
                // Moving to OTHER_STATUS right after the request makes a second tap do nothing
                // until renderCodeSuccess answers.
                btnStatus = OTHER_STATUS;
                break;
            case WITH_INTEGRAL_STATUS://积分不足的状态 点击前往任务
                LoginContext.getInstance().gotoTask(this, AppConstants.LoginType.LOGIN_TASK);
                break;
            case LOGOUT_STATUS: //未登录的状态,点击前往登录
                Intent intent = new Intent(WelfareDetailsActivity.this, LoginActivity.class);
                // LOGIN_WELFARE_DETAILS is only matched in onActivityResult. It shares the value of
                // COUNTDOWN_STATUS, but the two are never compared.
                startActivityForResult(intent, AppConstants.LoginType.LOGIN_WELFARE_DETAILS);
                break;
            case COPY_STATUS:   //礼包码已产生，点击复制
                SystemUtils.copyText(WelfareDetailsActivity.this, record);
                ToastUtils.showShort("礼包码复制成功");
                break;
            case OTHER_STATUS:
                break;
            case CHOOSE_SERVICE_STATUS://选服
                // The list returns through renderServer, which sends the claim with the chosen
                // server's id.
                mPresenter.getGameAreaServer(gameId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request started from the LOGOUT_STATUS click is handled; resultCode is ignored
        // and the login state is checked directly, so a cancelled login leaves the screen
        // unchanged.
        if (requestCode == AppConstants.LoginType.LOGIN_WELFARE_DETAILS) {
            if (LoginContext.getInstance().isLogin()) {
                mPresenter.loadLoginDetails(giftId);
            }
        }
    }

    @Override
    public void renderLogoutInfo(WelfareDetailResp resp) {
        // If any level of the response is missing, the views stay hidden and btnStatus is
        // unchanged.
        if (resp != null && resp.getData() != null && resp.getData().getInfo() != null) {
            ButterKnife.findById(this, R.id.id_welfare_details_top).setVisibility(View.VISIBLE);
            btn.setVisibility(View.VISIBLE);
            info = resp.getData().getInfo();
            titleTv.setText(info.getTitle());
            integralTv.setText(info.getIntegral() + "积分");
            String startTime = info.getStart_time();
            String endTime = info.getEnd_time();
            // An empty start time or "0" hides the validity row. When both times contain '-', each
            // dash becomes '.', so "a-b" and "c-d" show as "a.b-c.d" and the only dash left
            // separates the two times.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.equals("0", startTime)) {
                timeTv.setVisibility(View.VISIBLE);
                if (startTime.contains("-") && endTime.contains("-")) {
                    timeTv.setText("有效期" + startTime.replace("-", ".") + "-" + endTime.replace("-", "."));
                } else {
                    timeTv.setText("有效期" + startTime + "-" + endTime);
                }
            } else {
                timeTv.setVisibility(View.GONE);
            }
            Glide
                    .with(mContext)
                    .load(info.getIcon())
                    .crossFade()
                    .centerCrop()
                    .placeholder(R.drawable.defalut_strategy_list)
                    .into(gameIv);
            Glide
                    .with(mContext)
                    .load(info.getContentimage())
                    .placeholder(R.drawable.default_live_top)
                    .crossFade()
                    .fitCenter()
                    .dontAnimate()
                    .into(contentIv);

            // The state is chosen in order: countdown first, then login, then an existing code,
            // then points.
            int countdown = info.getCountdown();
            isLogin = LoginContext.getInstance().isLogin();
            if (countdown != 0) {
                btnStatus = COUNTDOWN_STATUS;
                String nowTime = info.getNow_time();
                String beginTime = info.getBegin_time();
                // The difference is passed to CountDownTimer, which counts in milliseconds.
                long time = DateUtils.getDifferTime(nowTime, beginTime);
                setCountDown(time);
            } else {
                if (isLogin) {
                    int integral = info.getIntegral();
                    // The user's current points come from the cached user info, which
                    // renderCodeSuccess updates after each successful claim.
                    int currentIntegral = LoginContext.getInstance().getUserInfo().getIntegral();
                    int type = info.getType();
                    int enough = info.getEnough();
                    record = info.getRecord();
                    if (!TextUtils.isEmpty(record)) {
                        //礼包码已经产生
                        btnStatus = COPY_STATUS;
                        btn.setText(record);
                    } else {
                        // Example: a gift costing 50 with a user holding 80 and enough 0 can be
                        // claimed; a user holding 30, or enough equal to 1, gets the
                        // insufficient-points state.
                        if (integral <= currentIntegral && enough != 1) {
                            //积分够
                            if (type == 1) {
                                //选服状态
                                btnStatus = CHOOSE_SERVICE_STATUS;
                                // The click fetches the server list for gameId.
                                gameId = info.getGameid();
                                btn.setText("立即领取");
                            } else {
                                //领取状态
                                btnStatus = COMM_STATUS;
                                btn.setText("立即领取");
                            }
                        } else {
                            //积分不够状态
                            btnStatus = WITH_INTEGRAL_STATUS;
                            btn.setText("积分不足，获取积分");
                        }
                    }
                } else {
                    btnStatus = LOGOUT_STATUS;
                    btn.setText("立即登录领取");
                }
            }
        }
    }

    @Override
    public void renderCodeSuccess(GiftResp resp, String serverId) {
        // A msgcode of 1 means success, and only the first reward's content is used as the code.
        if (resp.getMsgcode() == 1) {
            //设置按钮状态 -- 变成复制
            record = resp.getReward().get(0).getContent();
            // The code is copied to the clipboard at once and also shown on the button.
            SystemUtils.copyText(this, record);
            btn.setText(record);
            btnStatus = COPY_STATUS;

            SharedModel model = new SharedModel();
            model.setText(info.getContent());
            model.setTitle("我领取了一个超级游戏礼包，" + info.getContent() + "，你还等什么。");
            model.setImageUrl(sharedPicUrl);
            model.setLocalImage(BitmapUtils.getAppLogoLocalUrl(this));
            model.setUrl("http://app.giftshare.example/static/appshare/share.html?actId=1&giftID=" + giftId + "&from=singlemessage&isappinstalled=1");
            model.setTitleUrl("http://app.giftshare.example/static/appshare/share.html?actId=1&giftID=" + giftId +
                    "&from=singlemessage&isappinstalled=1");
            Log.i("TAG",model.getUrl());
            ProductDialog dialog = new ProductDialog(this, model, serverId, record);
            dialog.show();
            // The stored points are replaced by the balance the server returns and saved, and then
            // both events are posted so other screens can refresh.
            UserInfoResp userInfo = LoginContext.getInstance().getUserInfo();
            userInfo.setIntegral(resp.getUserIntegral());
            LoginContext.getInstance().saveUserInfo(userInfo);
            EventBus.getDefault().post(new UserLoginEvent(null));
            EventBus.getDefault().post(new UserChangeEvent(userInfo));
        } else {
            // A failure after a server choice leaves btnStatus at CHOOSE_SERVICE_STATUS, so the
            // server picker can be opened again.
            ToastUtils.showShort(resp.getMsg());
            // A refused direct claim may be tried again.
            if (btnStatus == OTHER_STATUS) {
                btnStatus = COMM_STATUS;
            }
        }
    }

    private void setCountDown(long time) {
        // The button stays disabled for the whole countdown; only onFinish enables it again.
        btn.setEnabled(false);
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Called about once per second with the remaining milliseconds, which DateUtils
                // formats.
                btn.setText("剩余:" + DateUtils.formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                btn.setText("立即领取");
                btn.setEnabled(true);
                // Once the countdown ends, the detail is loaded again, so the button takes the
                // state that the login, record and points give.
                btnStatus = OTHER_STATUS;
                // The current login state is read here rather than the isLogin field, because the
                // user may have logged in or out during the countdown.
                if (LoginContext.getInstance().isLogin()) {
                    mPresenter.loadLoginDetails(giftId);
                } else {
                    mPresenter.loadLogoutDetails(giftId);
                }
            }
        };
        timer.start();
    }

    @Override
    public void renderServer(GameAreaServerResp resp) {
        AreaServerDialog dialog = new AreaServerDialog(mContext, resp.getList());
        dialog.setChooseServerListener(new AreaServerDialog.ChooseServerListener() {
            @Override
            public void chooseArea(GameAreaServerResp.GameArea.ServerList server) {
                // The direct claim passes an empty server id, but this one passes the chosen
                // server's id; btnStatus stays CHOOSE_SERVICE_STATUS while the request runs.
                mPresenter.getGiftById(giftId, server.getId());
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops any later onTick or onFinish from touching the
        // views or starting a load after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
