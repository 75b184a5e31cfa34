package com.gardatra.wnapp.biz.api;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

/**
 * 意见反馈
 */
public interface IFeedbackApi {
    //意见反馈提交
    @FormUrlEncoded
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @POST("https://act.gameportal.example/snailapp/feedback/content")
    Observable<WnAppApiResp> feedback(
            @Query("actId") int actId,
            @Field("content") String content,
            @Field("accessToken") String accessToken,
            @Field("username") String username,
            @Field("uuid") String uuid
    );
}
