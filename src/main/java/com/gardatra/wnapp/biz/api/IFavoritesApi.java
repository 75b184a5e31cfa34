/*
 * Retrofit endpoints for a user's favourites under one actId: a form POST reads them, and GET
 * requests add, delete or check one entry. Every call sends actId with accessToken, username and
 * uuid as the session identity; the read sends those three as form fields, while add, delete and
 * exist put everything in the query string.
 */
package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.FavoriteExistResp;
import com.gardatra.wnapp.biz.resp.FavoritesResp;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

/**
 * addOne sends title, url, image and content; deleteOne and exist send only title and url beside
 * actId and the session fields. Add and delete both answer with the generic WnAppApiResp.
 */
public interface IFavoritesApi {
    /**
     * 查询收藏
     *
     * @param actId 活动的ID
     * @return Json
     */
    @FormUrlEncoded
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @POST("https://act.gameportal.example/snailapp/favorite/get")
    Observable<FavoritesResp> loadFavorites(
            @Query("actId") int actId,
            @Field("accessToken") String accessToken,
            @Field("username") String username,
            @Field("uuid") String uuid
    );

    /**
     * 添加收藏
     *
     * @param actId   活动的ID
     * @return Json
     */
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @GET("https://act.gameportal.example/snailapp/favorite/add")
    Observable<WnAppApiResp> addOne(
            @Query("title") String title,
            @Query("url") String url,
            @Query("image") String image,
            @Query("content") String content,
            @Query("actId") int actId,
            @Query("accessToken") String accessToken,
            @Query("username") String username,
            @Query("uuid") String uuid
    );

    /**
     * 取消收藏
     *
     * @param actId 活动的ID
     * @return Json
     */
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @GET("https://act.gameportal.example/snailapp/favorite/delete")
    Observable<WnAppApiResp> deleteOne(
            @Query("title") String title,
            @Query("url") String url,
            @Query("actId") int actId,
            @Query("accessToken") String accessToken,
            @Query("username") String username,
            @Query("uuid") String uuid
    );

    /**
     * Answers with a FavoriteExistResp instead of WnAppApiResp. Because it is a GET, all six
     * values, the access token included, travel in the URL.
     */
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @GET("https://act.gameportal.example/snailapp/favorite/exist")
    Observable<FavoriteExistResp> exist(
            @Query("title") String title,
            @Query("url") String url,
            @Query("actId") int actId,
            @Query("accessToken") String accessToken,
            @Query("username") String username,
            @Query("uuid") String uuid
    );

}
