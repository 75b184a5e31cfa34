/*
 * Content-Type header string that this package's Retrofit interfaces attach through @Headers.
 */
package com.gardatra.wnapp.biz.api;

public class ApiConstants {
    //Headers::公共头部
    public static final String CONTENT_TYPE_FORM = "Content-Type: application/x-www-form-urlencoded; charset=UTF-8;";
}
