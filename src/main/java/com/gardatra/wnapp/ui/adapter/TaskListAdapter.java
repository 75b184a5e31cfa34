/*
 * Lists point-earning tasks and runs each one's action. getView fills a recycled or new row with a
 * title plus progress, a reward line chosen by task id, and a status button that is disabled once
 * status is 2 or otherwise starts the action for that id. Id 8 signs in through sign(), which
 * calls the user API on an io thread and updates the stored points on success; id 9 shares through
 * showShare, and the share result comes back to this adapter's PlatformActionListener methods.
 */
package com.gardatra.wnapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.tortetro.lib.base.BaseActivity;
import com.tortetro.lib.base.BaseAdapter;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;
import com.tortetro.lib.utils.ToastUtils;
import com.tortetro.lib.widget.iosdialog.AlertDialog;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.IUserApi;
import com.gardatra.wnapp.biz.resp.SignResp;
import com.gardatra.wnapp.biz.resp.TaskResp;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.comm.AppConstants;
import com.gardatra.wnapp.event.TaskEvent;
import com.gardatra.wnapp.event.UserChangeEvent;
import com.gardatra.wnapp.event.UserLoginEvent;
import com.gardatra.wnapp.sharesdk.ShareCallBack;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.activity.InviteFriendsActivity;
import com.gardatra.wnapp.ui.activity.PhoneBindingActivity;
import com.gardatra.wnapp.ui.activity.UserInfoActivity;
import com.gardatra.wnapp.ui.model.SharedModel;
import com.gardatra.wnapp.utils.BitmapUtils;
import com.gardatra.wnapp.utils.StatisticsUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskListAdapter extends BaseAdapter<TaskResp.Task> implements PlatformActionListener {

    /**
     * One ShareCallBack serves every share from this adapter; showShare opens the share through it
     * and onComplete reports back to it.
     */
    private ShareCallBack shareCallBack = new ShareCallBack();

    public TaskListAdapter(Context context, List<TaskResp.Task> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflate(R.layout.item_task_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final TaskResp.Task task = getItem(i);
        Glide.with(context).load(task.getImage()).centerCrop().placeholder(R.drawable
                .default_welfare_list).into(holder.iv);
        String complete = task.getComplete();
        // With complete "2" and alltimes 5 the title becomes "Title(2/5)"; an empty or null
        // complete shows the bare title.
        if (TextUtils.isEmpty(complete)) {
            holder.titleTv.setText(task.getTitle());
        } else {
            holder.titleTv.setText(task.getTitle() + "(" + task
                    .getComplete() + "/" + task.getAlltimes() + ")");
        }

        // Ids outside 8 to 13 set no reward text here.
        switch (task.getId()) {
            case 8:
                // For id 8 the complete count is used as the sign-in streak day, followed by the
                // points for signing.
                String str = "连续签到第" + task.getComplete() + "天,积分+" + task.getIntegral();
                holder.integralTv.setText(str);
                break;
            case 9:
            case 10:
            case 11:
                // The daily cap is the per-time points times alltimes: integral "5" with alltimes
                // 3 gives 15; getIntegral must hold an integer string or Integer.valueOf throws
                // NumberFormatException.
                str = "积分+" + task.getIntegral() + "," + "每日上限" +
                        "+" + Integer.valueOf(task.getIntegral()) * task.getAlltimes();
                holder.integralTv.setText(str);
                break;
            case 12:
            case 13:
                str = "积分+" + task.getIntegral();
                holder.integralTv.setText(str);
                break;
        }

        // Status 2 marks the task done: the button gets the gray background and green text and is
        // disabled so it ignores clicks.
        if (task.getStatus() == 2) {
            holder.statusTv.setText("已完成");
            holder.statusTv.setBackgroundResource(R.drawable.bg_gray_btn);
            holder.statusTv.setTextColor(Color.parseColor("#4CC74A"));
            holder.statusTv.setEnabled(false);
        } else {
            holder.statusTv.setText("去完成");
            holder.statusTv.setBackgroundResource(R.drawable.bg_green_btn);
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.white));
            holder.statusTv.setEnabled(true);
            // The listener is set again on each bind and captures this call's task, so a recycled
            // row acts on the item it now shows.
            holder.statusTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // One empty intent serves the cases that open an activity; each of those cases
                    // sets its own target class.
                    Intent intent = new Intent();
                    switch (task.getId()) {
                        case 8:
                            sign();
                            break;
                        case 9:
                            showShare("掌上蜗牛-掌控你的游戏世界", context.getResources().getString(R
                                    .string.share_content),
                                    "", "http://app.gardatra.com/m/guide/guide.html");
                            break;
                        case 10:
                            // Id 10 only shows a non-cancelable message dialog and logs a
                            // statistics event; it starts no share itself.
                            new AlertDialog(context).builder().setCancelable(false).setMsg
                                    ("分享活动，游戏动态，资料可得积分").show();
                            StatisticsUtils.statistics(context, "分享活动，游戏动态，资料可得积分", "Share " +
                                    "Data");
                            break;
                        case 11:
                            intent.setClass(context, InviteFriendsActivity.class);
                            context.startActivity(intent);
                            break;
                        case 13://完善基本信息-跳转个人信息界面
                            intent.setClass(context, UserInfoActivity.class);
                            context.startActivity(intent);
                            break;
                        case 12://新增手机绑定
                            intent.setClass(context, PhoneBindingActivity.class);
                            context.startActivity(intent);
                            break;
                    }

                }
            });
        }
        return view;
    }

    /**
     * The url is used as both the link and the title link, and the app logo is set as the local
     * image next to imageUrl. Statistics are logged when sharing is requested, whatever the
     * outcome.
     */
    void showShare(String title, String text, String imageUrl, String url) {
        SharedModel sharedModel = new SharedModel();
        sharedModel.setText(text);
        sharedModel.setImageUrl(imageUrl);
        sharedModel.setLocalImage(BitmapUtils.getAppLogoLocalUrl(context));
        sharedModel.setUrl(url);
        sharedModel.setTitleUrl(url);
        sharedModel.setTitle(title);
        // Passing this makes the adapter's onComplete, onError and onCancel receive the share
        // result.
        shareCallBack.showShare(context, this, sharedModel);
        StatisticsUtils.statistics(context, title, "Invite friends download");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // A finished share is reported to shareCallBack with code 1, while errors and cancels only
        // show a toast.
        shareCallBack.shareCallBack(1);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("分享取消");
    }

    /**
     * 签到
     */
    private void sign() {
        ((BaseActivity) context).showDialogLoading();
        // Token and account come from the current login info, so sign() expects a logged-in user;
        // the adapter's context must also be a BaseActivity for the loading dialog calls.
        String accessToken = LoginContext.getInstance().getLoginInfo().getAccessToken();
        String account = LoginContext.getInstance().getLoginInfo().getAccount();
        String uuid = SystemUtils.getUUID(WnApp.getContext());
        // The request runs on an io thread and its callbacks run on the main thread, where the
        // dialog and toasts can be touched.
        RetrofitUtil.getInstance().createApi(IUserApi.class).sign(AppConstants.ACT_ID, accessToken, account, uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SignResp>() {
                    // onCompleted, onError and onNext each hide the loading dialog, so it closes
                    // whichever way the request ends; an error shows nothing else.
                    @Override
                    public void onCompleted() {
                        ((BaseActivity) context).hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) context).hideLoading();
                    }

                    @Override
                    public void onNext(SignResp resp) {
                        ((BaseActivity) context).hideLoading();
                        // Only msgcode 1 counts as success; any other code just closes the dialog.
                        if (1 == resp.getMsgcode()) {
                            EventBus.getDefault().post(new TaskEvent(true));//签到reload
                            // The new points total is written into the stored user info before the
                            // events go out, so subscribers that read LoginContext see the updated
                            // value.
                            UserInfoResp userInfo = LoginContext.getInstance().getUserInfo();
                            userInfo.setIntegral(resp.getUserIntegral());
                            LoginContext.getInstance().saveUserInfo(userInfo);
                            EventBus.getDefault().post(new UserLoginEvent(null));
                            EventBus.getDefault().post(new UserChangeEvent(userInfo));
                            // The toast reads the first reward entry's content, so a success
                            // response needs at least one reward.
                            ToastUtils.showShort("签到成功，奖励" + resp.getReward().get(0)
                                    .getContent() + "积分");
                        }
                    }
                });
    }

    static class ViewHolder {
        @Bind(R.id.id_item_task_iv)
        ImageView iv;
        @Bind(R.id.id_item_task_title_tv)
        TextView titleTv;
        @Bind(R.id.id_item_task_integral_tv)
        TextView integralTv;
        @Bind(R.id.id_item_task_status_tv)
        TextView statusTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
