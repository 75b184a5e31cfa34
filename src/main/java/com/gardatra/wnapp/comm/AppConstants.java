/*
 * Groups app-wide constants into nested classes: two public addresses and the welfare activity id
 * at top level, then intent extra keys, login follow-up codes, service action strings and
 * statistics names. Every field is a static final primitive or string constant. Java inlines such
 * values into the classes that read them, so changing one means recompiling those readers.
 */
package com.gardatra.wnapp.comm;

/**
 * 常量类
 *
 */
public class AppConstants {
    public static final String OFFICIAL_WEB_URL = "http://app.pocketportal.example/m/guide/guide.html";
    public static final String APP_LOGO = "http://app.pocketportal.example/static/appshare/images/appicon.png";

    // 福利中心 actId
    public static final int ACT_ID = 1;

    /**
     * String keys shared between the side that puts an Intent extra and the side that reads it.
     * Both sides must use the same constant, since only the string value is matched at runtime.
     */
    public static class IntentType {
        // 登录成功后，下一步操作的类型 type
        public static final String LOGIN_NEXT_TYPE = "type";

        // WebView任务中心传递到登陆界面的url类型
        public static final String WEB_VIEW_URL_TYPE = "web_view_url";

        // WebView传递到登陆界面的Title类型
        public static final String WEB_VIEW_TITLE_TYPE = "title";

        // 收藏动态是否隐藏WebView标题栏的类型
        public static final String WEB_VIEW_FAVORITES_TYPE = "favorites";

        public static final String WEB_VIEW_LIVE_TYPE = "live_web_view";

        public static final String DESC_TYPE = "desc_type";
        public static final String GIFT_ID_TYPE = "gitId";
        public static final String DOWNLOAD_URL_TYPE = "download_url";
        public static final String SHARED_TYPE = "shared_type";
        public static final String GIFT_SHARED_PIC_URL = "shared_pic_url";

    }

    /**
     * Integer codes for what to do after login. The values run from 100 to 108 and are all
     * distinct, so a receiver can tell them apart. They are declared out of numeric order, with
     * 102 listed before 101.
     */
    public static class LoginType {
        // 登陆到用户中心
        public static final int LOGIN_USER_INFO = 100;
        //登录以后返回我的收藏
        public static final int LOGIN_FAVORITES = 102;

        // 登陆到领取任务奖励
        public static final int LOGIN_TASK = 101;

        // 登陆到邀请拉新界面
        public static final int LOGIN_INVITE_FRIENDS = 103;

        // 登陆到兑换码 LOGIN_CODE_EXCHANGE
        public static final int LOGIN_CODE_EXCHANGE = 104;

        //登陆后返回到收货地址页
        public static final int LOGIN_RECEIPT_ADDRESS = 105;

        //登陆后返回到手机绑定
        public static final int LOGIN_PHONE_BINDING = 106;

        //登陆后返回到福利中心详情
        public static final int LOGIN_WELFARE_DETAILS = 107;

        //登陆后返回到反馈界面
        public static final int LOGIN_FEEDBACK = 108;
    }

    /**
     * Action strings naming the sign, download and version-check services. The string value is
     * what gets matched, not the field name.
     */
    public static class ServiceAction {
        // 签到服务
        public static final String SIGN_SERVICE =
                "SignService.service.action";

        // 下载服务
        public static final String DOWNLOAD =
                "DownloadService.service.action";

        // 检测版本服务
        public static final String CHECK_VERSION =
                "CheckVersionService.service.action";
    }


    /**
     * NEED_STATISTICS is a constant true, so any check of it is fixed when the code is compiled.
     * The other fields are distinct English event names, each described by the Chinese comment
     * above it.
     */
    public static class TXStatistics {
        // 是否需要开启统计
        public static final boolean NEED_STATISTICS = true;

        /**
         * 福利中心
         */
        public static final String WELFARE = "Welfare";

        /**
         * 蜗牛游戏
         */
        public static final String SNAIL_GAME = "Snail game";

        /**
         * 攻略
         */
        public static final String STRATEGY = "Strategy";

        /**
         * 直播
         */
        public static final String LIVE = "Live";

        /**
         * 资讯
         */
        public static final String DATA = "Data";

        /**
         * 资讯分享
         */
        public static final String SHARE_DATA = "Share Data";

        /**
         * 综合
         */
        public static final String COMPREHENSIVE = "Comprehensive";

        /**
         * 绑定手机
         */
        public static final String BOUND_PHONE = "Bound phone";

        /**
         * 邀请码激活
         */
        public static final String INVITE_CODE_ACTIVATION = "Invite code activation";

        /**
         * 邀请好友
         */
        public static final String INVITE_FRIENDS = "Invite friends";

        /**
         * 邀请好友下载
         */
        public static final String INVITE_FRIENDS_DOWNLOAD = "Invite friends download";

        /**
         * 客服热线
         */
        public static final String CUSTOMER_SERVICE_LINE = "Customer service line";

        /**
         * 意见反馈
         */
        public static final String FEEDBACK = "Feedback";

        /**
         * 我要分享
         */
        public static final String SHARE_WNAPP = "Share Wnapp";


        /**
         * Event name for an avatar update.
         */
        public static final String UPDATE_AVATAR = "Update Avatar";

    }
}
