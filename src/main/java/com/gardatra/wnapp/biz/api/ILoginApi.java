/*
 * Login call: a form POST with username, password and uuid in the body and actId in the query,
 * parsed as a LoginResp.
 */
package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.LoginResp;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

/**
 * actId is typed as String here rather than int, and no accessToken is sent.
 */
public interface ILoginApi {
    /**
     * 登录
     *
     * @return Json
     */
    @FormUrlEncoded
    @Headers({ApiConstants.CONTENT_TYPE_FORM})
    @POST("https://act.gameportal.example/account/user/app-login")
    Observable<LoginResp> appLogin(
            @Query("actId") String actId,
            @Field("username") String username,
            @Field("password") String password,
            @Field("uuid") String uuid
    );

}
