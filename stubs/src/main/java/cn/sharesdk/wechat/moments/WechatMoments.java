/*
 * Stand-in for the third-party ShareSDK: only the platform name. It does not contact any service.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
