/*
 * Retrofit declarations for the welfare-center gift endpoints, each returning an RxJava Observable
 * of a response type. Most calls come in a logged-out and a logged-in form. The logged-in form
 * repeats the same keys and adds the user's accessToken, username and uuid. Activity, gift and
 * game ids are passed as integers, while the server id is passed as a string.
 */
package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.GameAreaServerResp;
import com.gardatra.wnapp.biz.resp.GameGiftResp;
import com.gardatra.wnapp.biz.resp.GiftResp;
import com.gardatra.wnapp.biz.resp.NewGiftResp;
import com.gardatra.wnapp.biz.resp.WelfareDetailResp;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

/**
 * 福利中心相关接口
 *
 */
public interface IWelfareApi {

    /**
     * Lists every gift for one activity without any user credentials; actId goes into the query
     * string.
     */
    @GET(URLConstants.URL_GAME_GIFT)
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8;")
    Observable<GameGiftResp> getAllGift(@Query("actId") int actId);

    @GET(URLConstants.URL_NEW_GIFT)
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8;")
    Observable<NewGiftResp> getNewGift();

    /**
     * Same listing as getAllGift, with the user's credentials added as query parameters.
     */
    @GET("https://gifts.pocketportal.example/getgift/list/get-all-login-v3")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8;")
    Observable<GameGiftResp> getLoginGift(@Query("actId") int actId,
                                          @Query("accessToken") String accessToken,
                                          @Query("username") String userName,
                                          @Query("uuid") String uuid);

    @POST("https://gifts.pocketportal.example/getgift/get/by-id")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8;")
    Observable<GiftResp> getGift(@Query("actId") int actId,
                                 @Field("giftID") int giftID,
                                 @Field("serverID") String serverID,
                                 @Field("accessToken") String accessToken,
                                 @Field("username") String userName,
                                 @Field("uuid") String uuid);

    /**
     * Gift detail for a user who is not logged in, keyed by actId and giftID.
     */
    @GET(URLConstants.URL_GET_INFO_LOGOUT)
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8;")
    Observable<WelfareDetailResp> getDetailsLogout(@Query("actId") int actId, @Query("giftID") int giftID);

    /**
     * Logged-in counterpart of getDetailsLogout: the same two keys plus credentials.
     */
    @GET("https://gifts.pocketportal.example/getgift/get/app-get-info-v3")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8;")
    Observable<WelfareDetailResp> getDetailsLogin(@Query("actId") int actId, @Query("giftID") int giftID,
                                                  @Query("accessToken") String accessToken,
                                                  @Query("username") String userName,
                                                  @Query("uuid") String uuid);

    /**
     * Fetches the areas and servers of one game by gameID.
     */
    @GET("http://gifts.pocketportal.example/api/get-game-area-server")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8;")
    Observable<GameAreaServerResp> getGameAreaServer(@Query("gameID") int gameID);
}
