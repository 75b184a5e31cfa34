/*
 * Phone binding over two form POSTs: getBindCode sends a mobile number and returns PhoneBindResp,
 * and smsBind sends an smsCode with a mobile number and returns WnAppApiResp.
 */
package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.PhoneBindResp;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

/**
 * 绑定手机
 */
public interface IPhoneBindApi {
    //获取绑定验证码
    @FormUrlEncoded
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @POST("https://act.gameportal.example/account/sms/get-bind-code")
    Observable<PhoneBindResp> getBindCode(
            @Query("actId") int actId,
            @Field("mobile") String mobile,
            @Field("accessToken") String accessToken,
            @Field("username") String username,
            @Field("uuid") String uuid
    );

    /**
     * Like getBindCode, this puts actId in the query and accessToken, username and uuid in the
     * form body.
     */
    @FormUrlEncoded
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @POST("https://act.gameportal.example/account/mobile/sms-bind")
    Observable<WnAppApiResp> smsBind(
            @Query("actId") int actId,
            @Field("smsCode") String smsCode,
            @Field("mobile") String mobile,
            @Field("accessToken") String accessToken,
            @Field("username") String username,
            @Field("uuid") String uuid
    );

}
