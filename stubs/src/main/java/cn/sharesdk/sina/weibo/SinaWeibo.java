/*
 * Stand-in for the third-party ShareSDK: only the platform name. It does not contact any service.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
