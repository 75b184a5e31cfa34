/*
 * Shows and edits the signed-in user's profile. On setup it fills the views from the stored user
 * info. Tapping the avatar row offers camera or gallery; the chosen image is sent to a square
 * crop, saved to a file and uploaded through the presenter. The sex, nickname and birthday rows
 * open editor screens with the current info in a bundle. Logout resets the login state and
 * broadcasts cleared-user events. The userInfo field holds the info last shown; UserChangeEvent
 * posts and finished avatar uploads both update it, and an upload then saves it and broadcasts the
 * change.
 */
package com.gardatra.wnapp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortetro.lib.base.MVPBaseActivity;
import com.tortetro.lib.utils.FileUtil;
import com.tortetro.lib.utils.ToastUtils;
import com.tortetro.lib.widget.CircleImageView;
import com.tortetro.lib.widget.iosdialog.ActionSheetDialog;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.AvatarResp;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.event.PhoneBindEvent;
import com.gardatra.wnapp.event.TaskEvent;
import com.gardatra.wnapp.event.UserChangeEvent;
import com.gardatra.wnapp.event.UserLoginEvent;
import com.gardatra.wnapp.presenter.UserInfoPresenter;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.state.login.LogoutState;
import com.gardatra.wnapp.utils.StatisticsUtils;
import com.gardatra.wnapp.view.IUserInfoView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类别:个人信息界面
 *
 */
public class UserInfoActivity  extends MVPBaseActivity<IUserInfoView,UserInfoPresenter> implements IUserInfoView{

    /**
     * Bundle key under which the current user info is passed to the editor screens.
     */
    public static final String USER_INFO="userInfo";

    @Bind(R.id.id_user_info_civ)
    CircleImageView headCiv;//头像

    @Bind(R.id.id_user_info_sex_tv)
    TextView sexTv;//性别

    @Bind(R.id.id_user_info_nickname_tv)
    TextView nickNameTv;//昵称

    @Bind(R.id.id_user_info_date_tv)
    TextView dateTv;//生日

    /**
     * Info last passed to initUserInfo, possibly null. The editor screens receive it, and an
     * avatar upload updates and saves it.
     */
    private UserInfoResp userInfo;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        setToolBarBg(R.color.color_primary);
        setBackLeftIv();
        setTitleText("个人资料");

        // The views are filled only when the login state already holds info; otherwise they keep
        // their layout defaults until a UserChangeEvent arrives.
        UserInfoResp info=LoginContext.getInstance().getUserInfo();
        if(info!=null){
            initUserInfo(info);
        }

    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }



    /**
     * The info is stored before the null check, so a null event also clears the field while the
     * views keep showing the old values.
     */
    private void initUserInfo(UserInfoResp userInfo){
        this.userInfo=userInfo;
        if(userInfo!=null){
            nickNameTv.setText(userInfo.getNickname());


            String gender=userInfo.getGender();
            // Empty or null gender shows the undisclosed label, "F" shows female, and any other
            // value shows male; for example, "M" and "f" both show male.
            if(TextUtils.isEmpty(gender)){
                sexTv.setText("保密");
            }else{
                sexTv.setText(TextUtils.equals("F",gender)?"女":"男");
            }

            dateTv.setText(userInfo.getBirstday());

            String image=userInfo.getImage();
            Log.i("TAG",String.valueOf(image));
            if(!TextUtils.isEmpty(image)){
                Glide.with(this).load(image).centerCrop().into(headCiv);
            }else{
                headCiv.setImageResource(R.drawable.ic_share);
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_info;
    }

    /**
     * The three request codes tell onActivityResult which step finished: gallery pick, camera
     * capture or crop.
     */
    private static final int REQUEST_CODE_IMAGE=0;//相册

    private static final int REQUEST_CODE_CAMERA=1;//照相

    private static final int RESULT_REQUEST_CODE=2;//裁剪

    /**
     * File name in the external storage root that the camera writes to and that the camera result
     * reads back, so both places must use the same name.
     */
    private static final String HEAD_NAME="head.jpg";

    @OnClick({R.id.id_user_info_head_rl,R.id.id_user_info_sex_rl,R.id.id_user_info_nickname_rl
            ,R.id.id_user_info_birthday_rl,R.id.id_login_out_tv})
    void onClick(View view){
        // Each case handles one of the five views bound in @OnClick; the three editor rows pass
        // the same userInfo bundle to different screens.
        switch (view.getId()){
            case R.id.id_user_info_head_rl://更新头像
                // The sheet is set as non-cancelable and is not closed by outside taps; each of
                // its items starts an activity for result.
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照",
                                ActionSheetDialog.SheetItemColor.Red,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        gotoCamera();//照相
                                    }
                                })
                        .addSheetItem("相册",
                                ActionSheetDialog.SheetItemColor.Red,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        gotoImage();//相册
                                    }
                                }).show();
                break;
            case R.id.id_user_info_sex_rl://更新性别
                Bundle sexBundle=new Bundle();
                sexBundle.putSerializable(USER_INFO,userInfo);
                go(ChoseSexActivity.class,sexBundle);
                break;
            case R.id.id_user_info_nickname_rl://昵称
                Bundle nicknameBundle=new Bundle();
                nicknameBundle.putSerializable(USER_INFO,userInfo);
                go(NicknameActivity.class,nicknameBundle);
                break;
            case R.id.id_user_info_birthday_rl://更改生日
                Bundle birthdayBundle=new Bundle();
                birthdayBundle.putSerializable(USER_INFO,userInfo);
                go(BirthdayActivity.class,birthdayBundle);
                break;
            case R.id.id_login_out_tv:
                new AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("点击确定将清除您本地的登录信息!")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Logout switches the state, drops the stored info, and then posts
                                // events with null user data and a false phone-binding flag before
                                // closing this screen.
                                LoginContext.getInstance().setState(new LogoutState());
                                LoginContext.getInstance().clearUserInfo();
                                EventBus.getDefault().post(new UserLoginEvent(null));
                                EventBus.getDefault().post(new UserChangeEvent(null));
                                EventBus.getDefault().post(new PhoneBindEvent(false));
                                finish();
                            }
                        }).setNegativeButton("取消", null).create().show();
                break;
        }
    }



    private void gotoCamera() {
        Intent intentFromCapture = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to the fixed file, which is why the
        // camera result is read from that file and not from the intent.
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), HEAD_NAME)));
        startActivityForResult(intentFromCapture, REQUEST_CODE_CAMERA);
    }

    /**
     * 相册
     */
    private void gotoImage() {
        Intent it = new Intent(Intent.ACTION_PICK);
        it.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(it, REQUEST_CODE_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Result chain: a gallery or camera result goes to startPhotoZoom, whose crop result
        // returns as RESULT_REQUEST_CODE and reaches setImageToView.
        switch (requestCode) {
            case REQUEST_CODE_IMAGE://相册
                startPhotoZoom(data.getData());
                break;
            case REQUEST_CODE_CAMERA://照相
                File file = new File(Environment.getExternalStorageDirectory(), HEAD_NAME);
                startPhotoZoom(Uri.fromFile(file));
                break;
            case RESULT_REQUEST_CODE://裁切图片结果
                setImageToView(data);
                break;
        }
    }

    public void startPhotoZoom(Uri uri) {
        if (uri == null) {
            Log.i(TAG, "The uri is not exist.");
        }
        // Requests a 1:1 crop scaled to 320 by 320 pixels, returned as a bitmap in the result
        // extras because return-data is true.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    private void setImageToView(Intent data) {

        // The cropped bitmap is read from the "data" extra and saved to a local file, and the file
        // path is handed to the presenter for upload; if there are no extras, nothing is uploaded.
        Bundle extras = data.getExtras();

        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            String urlPath= FileUtil.saveMyBitmap("faceImage_small",photo);
            mPresenter.upload(urlPath);

            StatisticsUtils.statistics(this,"更新头像","Update Avatar");
        }

    }


    /**
     * Runs on the main thread so it can touch the views; it also fires for the UserChangeEvent
     * this activity posts itself after an upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserChangeEvent event) {
        initUserInfo(event.getResp());
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;//绑定EventBus事件
    }

    @Override
    public void uploadSuccess(AvatarResp resp) {
        String url=resp.getAvatar();
        Log.i("TAG","result-->"+url);
        Glide.with(this).load(url).centerCrop().into(headCiv);

        userInfo.setImage(url);

        // A non-empty integral value from the server replaces the stored integral with its integer
        // value and shows the reward toast; otherwise only the plain success toast appears.
        if(!TextUtils.isEmpty(resp.getUserIntegral())){
            ToastUtils.showShort("恭喜您更换头像成功，并获取15积分");
            userInfo.setIntegral(Integer.valueOf(resp.getUserIntegral()));
        }else{
            ToastUtils.showShort("更新头像成功");
        }

        // The updated info is saved to the login state before the events are posted, so
        // subscribers that read LoginContext see the new avatar.
        LoginContext.getInstance().saveUserInfo(userInfo);
        EventBus.getDefault().post(new UserLoginEvent(null));
        EventBus.getDefault().post(new UserChangeEvent(userInfo));
        EventBus.getDefault().post(new TaskEvent(true));
    }
}
