/*
 * Retrofit form POSTs for invite codes. Both put actId in the query and accessToken, username and
 * uuid in the form body; they differ only in the inviteCode field and in the response type.
 */
package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.CodeExchangeResp;
import com.gardatra.wnapp.biz.resp.InviteCodeResp;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

/**
 * 邀请码相关
 */
public interface IInviteCodeApi {
    /**
     * Sends only actId and the session fields, and the body is parsed as InviteCodeResp.
     */
    @FormUrlEncoded
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @POST("https://act.gameportal.example/invite/friend/get-invite-code")
    Observable<InviteCodeResp> getInviteCode(
            @Query("actId") int actId,
            @Field("accessToken") String accessToken,
            @Field("username") String username,
            @Field("uuid") String uuid
    );

    /**
     * Same request as getInviteCode, plus the inviteCode form field, answered with a
     * CodeExchangeResp.
     */
    @FormUrlEncoded
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @POST("https://act.gameportal.example/invite/friend/complete-invite")
    Observable<CodeExchangeResp> completeInviteCode(
            @Query("actId") int actId,
            @Field("inviteCode") String inviteCode,
            @Field("accessToken") String accessToken,
            @Field("username") String username,
            @Field("uuid") String uuid
    );
}
