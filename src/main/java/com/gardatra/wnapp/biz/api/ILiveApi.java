/*
 * Single paged GET whose code, page and pagesize go straight into the query string, with the JSON
 * body mapped to LiveRespV2 inside an Observable.
 */
package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.LiveRespV2;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

public interface ILiveApi {
    /**
     * 直播
     *
     * @return Json
     */
    @Headers({ApiConstants.CONTENT_TYPE_FORM})
    @GET("http://video.gameportal.example/api/getgatherpage")
    Observable<LiveRespV2> loadLive(@Query("code") String code,
                                  @Query("page") int page,
                                  @Query("pagesize") int pagesize);
}
