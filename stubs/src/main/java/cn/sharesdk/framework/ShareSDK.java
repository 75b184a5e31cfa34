/*
 * Stand-in for the third-party ShareSDK: only the members the app calls. It does not contact any
 * service; it only keeps the list of platforms the share page offers.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static Platform[] platforms;

    public static void initSDK(Context context) {
        if (platforms == null) {
            platforms = new Platform[]{new Platform(Wechat.NAME), new Platform(WechatMoments.NAME),
                    new Platform(QQ.NAME), new Platform(SinaWeibo.NAME)};
        }
    }

    public static void stopSDK(Context context) {
        platforms = null;
    }

    public static Platform getPlatform(String name) {
        for (Platform platform : platforms) {
            if (platform.getName().equals(name)) {
                return platform;
            }
        }
        return null;
    }

    public static Platform[] getPlatformList() {
        return platforms;
    }
}
