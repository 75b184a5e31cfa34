/*
 * Stand-in for the third-party ShareSDK: only the platform name. It does not contact any service.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
