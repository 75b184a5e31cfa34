/*
 * Shows the user's profile tab: a header with name, gender icon, avatar and coin count taken from
 * LoginContext, two lists of feature rows, and buttons for points, inviting and sharing.
 * initViewsAndEvents builds both row lists and fills the header through initUserInfo. EventBus
 * events for login and phone binding later re-run the header fill or flip the phone row's state.
 * Most taps go through a LoginContext goto method with a LoginType code, while a few open
 * activities directly via go. Sharing hands a SharedModel to ShareCallBack with this fragment as
 * the platform listener, so results come back to onComplete, onError and onCancel.
 */
package com.gardatra.wnapp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.tortetro.lib.base.MVPBaseFragment;
import com.tortetro.lib.utils.ToastUtils;
import com.tortetro.lib.widget.CircleImageView;
import com.tortetro.lib.widget.NoScrollListView;
import com.tortetro.lib.widget.xrefreshview.XRefreshView;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.event.PhoneBindEvent;
import com.gardatra.wnapp.event.UserLoginEvent;
import com.gardatra.wnapp.presenter.MePresenter;
import com.gardatra.wnapp.sharesdk.ShareCallBack;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.activity.AboutActivity;
import com.gardatra.wnapp.ui.activity.LoginActivity;
import com.gardatra.wnapp.ui.activity.ServerLineActivity;
import com.gardatra.wnapp.ui.activity.TorteTroListActivity;
import com.gardatra.wnapp.ui.adapter.MeFunAdapter;
import com.gardatra.wnapp.ui.model.MeFunModel;
import com.gardatra.wnapp.ui.model.SharedModel;
import com.gardatra.wnapp.utils.BitmapUtils;
import com.gardatra.wnapp.utils.StatisticsUtils;
import com.gardatra.wnapp.view.IMeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面中的我
 */
public class MeFragment extends MVPBaseFragment<IMeView, MePresenter> implements IMeView, PlatformActionListener {
    @Bind(R.id.id_me_fun01_nlv) NoScrollListView funNlv01;
    private MeFunAdapter funAdapter01;
    @Bind(R.id.id_me_fun02_nlv) NoScrollListView funNlv02;
    private MeFunAdapter funAdapter02;
    @Bind(R.id.id_me_username_tv) TextView userNameTv;
    @Bind(R.id.id_me_point_tv) TextView pointTv;
    @Bind(R.id.id_me_head_civ) CircleImageView headIv;
    @Bind(R.id.id_me_xrv) XRefreshView xRefreshView;

    //页面参数常量
    private final int NUM_MY_FAVORITES = 0;
    /**
     * These ids are stored in each MeFunModel and switched on in the item click handlers, so each
     * value must stay unique across both lists.
     */
    private final int NUM_INVITE_FRIENDS = 1;
    private final int NUM_CODE_EXCHANGE = 2;
    private final int NUM_RECEIPT_ADDRESS = 3;
    private final int NUM_PHONE_BINDING = 4;
    private final int NUM_SNAIL_GAME = 5;
    private final int NUM_SERVICE_LINE = 6;
    private final int NUM_FEEDBACK = 7;
    private final int NUM_ABOUT = 8;

    /**
     * Created once per fragment in the constructor and reused by every share and by onComplete's
     * follow-up call.
     */
    private ShareCallBack shareCallBack;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    public MeFragment() {
        shareCallBack = new ShareCallBack();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Both pull gestures are turned off, so the refresh view only scrolls and never starts a
        // refresh or load here.
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(false);

        List<MeFunModel> funList1 = new ArrayList<>();
        MeFunModel favoritesModel = new MeFunModel();
        favoritesModel.setId(NUM_MY_FAVORITES);
        favoritesModel.setNameResId(R.string.my_favorites);
        favoritesModel.setResId(R.drawable.ic_my_favorites);
        funList1.add(favoritesModel);
        MeFunModel codeExchangeModel = new MeFunModel();
        codeExchangeModel.setId(NUM_CODE_EXCHANGE);
        codeExchangeModel.setNameResId(R.string.code_exchange);
        codeExchangeModel.setResId(R.drawable.ic_code_exchange);
        funList1.add(codeExchangeModel);
        MeFunModel phoneBindingModel = new MeFunModel();
        phoneBindingModel.setId(NUM_PHONE_BINDING);
        phoneBindingModel.setNameResId(R.string.phone_binding);
        phoneBindingModel.setResId(R.drawable.ic_phone_binding);
        // State 1 marks the phone row as already bound when the stored user has a mobile number.
        // onItemClickFun01 skips rows in that state, so a bound phone row does nothing on tap.
        if (!TextUtils.isEmpty(LoginContext.getInstance().getUserInfo().getMobile())) {
            phoneBindingModel.setState(1);
        }
        // The phone row must stay third in funList1, because onBindPhone updates it by index 2.
        funList1.add(phoneBindingModel);
        funAdapter01 = new MeFunAdapter(getActivity(), funList1);
        funNlv01.setAdapter(funAdapter01);

        List<MeFunModel> funList2 = new ArrayList<>();
        MeFunModel torteTroModel = new MeFunModel();
        torteTroModel.setId(NUM_SNAIL_GAME);
        torteTroModel.setNameResId(R.string.snail_game);
        torteTroModel.setResId(R.drawable.ic_snail_game);
        funList2.add(torteTroModel);
        MeFunModel serviceLineModel = new MeFunModel();
        serviceLineModel.setId(NUM_SERVICE_LINE);
        serviceLineModel.setNameResId(R.string.service_line);
        serviceLineModel.setResId(R.drawable.ic_service_line);
        funList2.add(serviceLineModel);
        MeFunModel feedbackModel = new MeFunModel();
        feedbackModel.setId(NUM_FEEDBACK);
        feedbackModel.setNameResId(R.string.feedback);
        feedbackModel.setResId(R.drawable.ic_feedback);
        funList2.add(feedbackModel);
        MeFunModel aboutModel = new MeFunModel();
        aboutModel.setId(NUM_ABOUT);
        aboutModel.setNameResId(R.string.about);
        aboutModel.setResId(R.drawable.ic_about);
        funList2.add(aboutModel);
        funAdapter02 = new MeFunAdapter(getActivity(), funList2);
        funNlv02.setAdapter(funAdapter02);
        initUserInfo();
    }

    @Override
    protected MePresenter createPresenter() {
        return new MePresenter();
    }

    /**
     * Fills the header from LoginContext and is re-run on each UserLoginEvent. For that reason the
     * logged-out branch must undo everything the logged-in branch sets: the gender drawable, the
     * avatar and the coin line.
     */
    private void initUserInfo() {
        if (LoginContext.getInstance().isLogin()) {
            //用户已登录
            String nickname = LoginContext.getInstance().getUserInfo().getNickname();
            // Falls back to the login account when the nickname is empty. For example, with
            // nickname "" and account "abc", the name view shows "abc".
            userNameTv.setText(TextUtils.isEmpty(nickname) ? LoginContext.getInstance().getLoginInfo().getAccount() : nickname);
            setGenderIcon(LoginContext.getInstance().getUserInfo().getGender());
            String headUrl = LoginContext.getInstance().getUserInfo().getImage();
            if (!TextUtils.isEmpty(headUrl)) {
                // skipMemoryCache(true) keeps Glide from reusing an in-memory bitmap for this URL,
                // so each header fill loads the avatar again.
                Glide.with(getActivity()).load(headUrl).skipMemoryCache(true) .centerCrop().into(headIv);
            }else {
                headIv.setImageResource(R.drawable.ic_share);
            }
            pointTv.setVisibility(View.VISIBLE);
            // The integral value is substituted into the snail_coin_count format string, so that
            // string must hold a placeholder matching the integral's type.
            String integral = String.format(getResources().getString(R.string.snail_coin_count), LoginContext.getInstance().getUserInfo().getIntegral());
            pointTv.setText(integral);
        } else {
            //用户未登录
            userNameTv.setText("未登录");
            // Clears the gender icon that setGenderIcon may have set during an earlier logged-in
            // fill.
            userNameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            headIv.setImageResource(R.drawable.ic_share);
            pointTv.setVisibility(View.GONE);
        }
    }

    /**
     * "M" gives the male icon and any other non-empty value gives the female one. An empty or null
     * gender leaves the current drawable unchanged. The icon sits to the right of the name with 20
     * px padding.
     */
    private void setGenderIcon(String gender) {
        if (!TextUtils.isEmpty(gender)) {
            Drawable drawable;
            if (TextUtils.equals(gender, "M")) {
                drawable = mContext.getResources().getDrawable(R.drawable.ic_male);
            } else {
                drawable = mContext.getResources().getDrawable(R.drawable.ic_female);
            }
            userNameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            userNameTv.setCompoundDrawablePadding(20);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_me;
    }

    @OnClick({R.id.id_me_point_rl, R.id.id_me_point_more_ll})
    void goMyPoint() {
        // Each destination passed to LoginContext gets its own AppConstants.LoginType code across this
        // fragment.
        LoginContext.getInstance().gotoTask(getActivity(), AppConstants.LoginType.LOGIN_TASK);
    }

    /**
     * The tapped position is mapped back to its MeFunModel through funAdapter01, and the action is
     * chosen by the model id rather than by position, so reordering rows keeps each row's action.
     */
    @OnItemClick(R.id.id_me_fun01_nlv)
    void onItemClickFun01(AdapterView<?> parent, View view, int position, long id) {
        MeFunModel model = funAdapter01.getItem(position);
        // Rows in state 1 ignore taps; in this class only the phone row is ever given that state.
        if (model.getState() != 1) {
            switch (model.getId()) {
                case NUM_MY_FAVORITES:
                    LoginContext.getInstance().gotoFavorites(getActivity(), AppConstants.LoginType.LOGIN_FAVORITES);
                    break;
                case NUM_INVITE_FRIENDS:
                    LoginContext.getInstance().gotoInviteFriends(getActivity(), AppConstants.LoginType.LOGIN_INVITE_FRIENDS);
                    break;
                case NUM_CODE_EXCHANGE:
                    LoginContext.getInstance().gotoCodeExchange(getActivity(), AppConstants.LoginType.LOGIN_CODE_EXCHANGE);
                    break;
                case NUM_RECEIPT_ADDRESS:
                    LoginContext.getInstance().gotoReceiptAddress(getActivity(), AppConstants.LoginType.LOGIN_RECEIPT_ADDRESS);
                    break;
                case NUM_PHONE_BINDING:
                    LoginContext.getInstance().gotoPhoneBinding(getActivity(), AppConstants.LoginType.LOGIN_PHONE_BINDING);
                    break;
            }
        }
    }

    /**
     * Unlike the first list, these rows have no state check. Feedback goes through LoginContext
     * with a LoginType code, while the other three rows open their activity directly with go.
     */
    @OnItemClick(R.id.id_me_fun02_nlv)
    public void onItemClickFun02(AdapterView<?> parent, View view, int position, long id) {
        MeFunModel model = funAdapter02.getItem(position);
        switch (model.getId()) {
            case NUM_SNAIL_GAME:
                go(TorteTroListActivity.class);
                break;
            case NUM_SERVICE_LINE:
                go(ServerLineActivity.class);
                break;
            case NUM_FEEDBACK:
                LoginContext.getInstance().gotoFeedBack(getActivity(), AppConstants.LoginType.LOGIN_FEEDBACK);
                break;
            case NUM_ABOUT:
                go(AboutActivity.class);
                break;
        }
    }

    @OnClick(R.id.id_me_head_civ)
    void gotoInfo() {
        LoginContext.getInstance().gotoUserInfo(getActivity(), AppConstants.LoginType.LOGIN_USER_INFO);
    }

    /**
     * Delivered on the main thread, so initUserInfo can update the header views directly after a
     * UserLoginEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserLoginEvent event) {
        initUserInfo();
    }

    /**
     * Sets the phone row (index 2 of funList1) to 1 when bound and 0 when not, then redraws the
     * list. Both the row display and the tap guard in onItemClickFun01 then follow the new
     * binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhone(PhoneBindEvent event) {
        if (event.isBind()) {
            //绑定了手机
            funAdapter01.getList().get(2).setState(1);
            funAdapter01.notifyDataSetChanged();
        } else {
            funAdapter01.getList().get(2).setState(0);
            funAdapter01.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.id_me_point_gift_ll)
    void inviteFriends() {
        LoginContext.getInstance().gotoInviteFriends(getActivity(), AppConstants.LoginType.LOGIN_INVITE_FRIENDS);
    }

    @OnClick(R.id.id_me_point_share_ll)
    void share() {
        // Logged-in users get the share sheet with a fixed title, the share_content text, no image
        // URL and a fixed link. Everyone else is sent to LoginActivity instead.
        if (LoginContext.getInstance().isLogin()) {
            showShare("掌上蜗牛-掌控你的游戏世界",getResources().getString(R.string.share_content), "","http://app.example/m/guide/guide.html");
        } else {
            go(LoginActivity.class);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * The same url fills both url and titleUrl, and the local image is the app logo from
     * BitmapUtils, set alongside imageUrl. Passing this as the listener routes the share result to
     * onComplete, onError or onCancel below.
     */
    void showShare(String title,String text, String imageUrl,String url) {
        SharedModel sharedModel = new SharedModel();
        sharedModel.setText(text);
        sharedModel.setImageUrl(imageUrl);
        sharedModel.setLocalImage(BitmapUtils.getAppLogoLocalUrl(getActivity()));
        sharedModel.setUrl(url);
        sharedModel.setTitleUrl(url);
        sharedModel.setTitle(title);
        shareCallBack.showShare(getContext(), this, sharedModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        //回调成功则调用加积分接口
        Log.i("msg", "回调成功调用加积分接口");
        shareCallBack.shareCallBack(1);
        StatisticsUtils.statistics(getActivity(),"分享掌上蜗牛成功","Share Wnapp");
    }

    /**
     * Failure and cancel only show a short toast; neither one reports to ShareCallBack.
     */
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtils.showShort("分享取消");
    }
}
