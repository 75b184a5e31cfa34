/*
 * Retrofit GET endpoints for the paged activity list, each returning an RxJava Observable of
 * ActiveResp and each passing the caller's time string as a query value.
 */
package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.ActiveResp;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * loadFirst fetches the index page; loadNext puts index into the list_{index}.html path, so index
 * 2 requests list_2.html.
 */
public interface IActiveApi {
    /**
     * 首页数据
     *
     * @return Json
     */
    @Headers({ApiConstants.CONTENT_TYPE_FORM})
    @GET("http://app.gameportal.example/m/pocket/v3/act/index.html")
    Observable<ActiveResp> loadFirst(@Query("time") String time);

    /**
     * 下一页数据
     *
     * @param index 页数
     * @return Json
     */
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @GET("http://app.gameportal.example/m/pocket/v3/act/list_{index}.html")
    Observable<ActiveResp> loadNext(@Path("index") int index, @Query("time") String time);
}
