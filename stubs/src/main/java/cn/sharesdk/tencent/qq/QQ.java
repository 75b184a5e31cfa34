/*
 * Stand-in for the third-party ShareSDK: only the platform name. It does not contact any service.
 */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
