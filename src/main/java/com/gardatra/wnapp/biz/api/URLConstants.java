/*
 * Holds endpoint addresses that IVersionApi and IWelfareApi use as annotation values, so each one
 * must stay a compile-time constant string.
 */
package com.gardatra.wnapp.biz.api;

/**
 * url地址常量
 *
 */
public final class URLConstants {
    public static final String URL_VERSION = "http://app.pocketportal.example/m/pocket/v3/version/";
    public static final String URL_NEW_GIFT = "http://app.pocketportal.example/m/pocket/v3/packlist/";
    public static final String URL_GAME_GIFT = "http://gifts.pocketportal.example/getgift/list/get-all-v3";
    public static final String URL_GET_INFO_LOGOUT = "http://gifts.pocketportal.example/getgift/get/app-get-info-not-login-v3";
}
