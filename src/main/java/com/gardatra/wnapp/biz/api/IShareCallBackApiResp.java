/*
 * Two form POSTs that report shares. Both send actId in the query and the session fields in the
 * body, and both parse the reply as ShareCallBackDetailResp.
 */
package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.ShareCallBackDetailResp;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

/**
 * 分享回调
 */
public interface IShareCallBackApiResp {
    /**
     * Adds a from query value beside actId and posts to a different path than shareCallBack.
     */
    @FormUrlEncoded
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @POST("https://act.gameportal.example/share/index/share")
    Observable<ShareCallBackDetailResp> shareAppCallBack(
            @Query("actId") int actId,
            @Query("from") String from,
            @Field("accessToken") String accessToken,
            @Field("username") String username,
            @Field("uuid") String uuid
    );

    /**
     * Takes no from argument, so only actId and the session fields are sent.
     */
    @FormUrlEncoded
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @POST("https://act.gameportal.example/snailapp/share/content")
    Observable<ShareCallBackDetailResp> shareCallBack(
            @Query("actId") int actId,
            @Field("accessToken") String accessToken,
            @Field("username") String username,
            @Field("uuid") String uuid
    );

}
