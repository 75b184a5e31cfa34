/*
 * Account endpoints: GETs that read points, sign and fetch the profile; form POSTs that each
 * change one profile field; and a multipart POST that uploads the avatar. Every method takes actId
 * with accessToken, username and uuid. The GETs and the upload put all of these in the query
 * string, while the form POSTs put only actId there and send the rest as fields.
 */
package com.gardatra.wnapp.biz.api;

import com.squareup.okhttp.RequestBody;
import com.gardatra.wnapp.biz.resp.AvatarResp;
import com.gardatra.wnapp.biz.resp.IntegralResp;
import com.gardatra.wnapp.biz.resp.SignResp;
import com.gardatra.wnapp.biz.resp.UserInfoResp;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;

import rx.Observable;

/**
 * The first three methods share one shape and differ only in path and response type: IntegralResp,
 * SignResp and UserInfoResp.
 */
public interface IUserApi {
    /**
     * 查询积分
     *
     * @return Json
     */
    @Headers({ApiConstants.CONTENT_TYPE_FORM})
    @GET("https://act.gameportal.example/integral/index/get-integral")
    Observable<IntegralResp> getIntegral(
            @Query("actId") int actId,
            @Query("accessToken") String token,
            @Query("username") String username,
            @Query("uuid") String uuid
    );

    // 签到
    @Headers({ApiConstants.CONTENT_TYPE_FORM})
    @GET("https://act.gameportal.example/sign/index/sign")
    Observable<SignResp> sign(
            @Query("actId") int actId,
            @Query("accessToken") String token,
            @Query("username") String username,
            @Query("uuid") String uuid
   );

    /**
     * 查询用户信息
     *
     * @return Json
     */
    @Headers({ApiConstants.CONTENT_TYPE_FORM})
    @GET("https://act.gameportal.example/account/user/get-info")
    Observable<UserInfoResp> getUserInfo(
            @Query("actId") int actId,
            @Query("accessToken") String token,
            @Query("username") String username,
            @Query("uuid") String uuid
    );

    /**
     * modifyNickname, modifyGender and modifyBirthday all post to the same modify-info path. Each
     * sends only its own field beside the session fields, so changing two attributes takes two
     * requests.
     */
    @FormUrlEncoded
    @Headers({ApiConstants.CONTENT_TYPE_FORM})
    @POST("https://act.gameportal.example/account/user/modify-info")
    Observable<WnAppApiResp> modifyNickname(
            @Query("actId") int actId,
            @Field("nickname") String nickname,
            @Field("accessToken") String token,
            @Field("username") String username,
            @Field("uuid") String uuid
   );

    /**
     * Same request as modifyNickname, with the gender field in place of nickname.
     */
    @FormUrlEncoded
    @Headers({ApiConstants.CONTENT_TYPE_FORM})
    @POST("https://act.gameportal.example/account/user/modify-info")
    Observable<WnAppApiResp> modifyGender(
            @Query("actId") int actId,
            @Field("gender") String gender,
            @Field("accessToken") String token,
            @Field("username") String username,
            @Field("uuid") String uuid
    );

    /**
     * Same again, with birthday as the only profile field.
     */
    @FormUrlEncoded
    @Headers({ApiConstants.CONTENT_TYPE_FORM})
    @POST("https://act.gameportal.example/account/user/modify-info")
    Observable<WnAppApiResp> modifyBirthday(
            @Query("actId") int actId,
            @Field("birthday") String birthday,
            @Field("accessToken") String token,
            @Field("username") String username,
            @Field("uuid") String uuid
    );

    @Multipart
    @POST("https://act.gameportal.example/account/user/upload-avatar")
    Observable<AvatarResp> uploadAvatar(
            @Part("User[avatar]\"; filename=\"faceImage_small.jpeg\" ") RequestBody body,
            @Query("actId") int actId,
            @Query("accessToken") String token,
            @Query("username") String username,
            @Query("uuid") String uuid
    );


}
