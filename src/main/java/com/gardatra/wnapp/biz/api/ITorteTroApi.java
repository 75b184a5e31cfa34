/*
 * Parameterless GET of the Android game list, parsed from a JSON array into a List of TorteTroResp
 * and wrapped in an Observable.
 */
package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.TorteTroResp;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Headers;

import rx.Observable;

public interface ITorteTroApi {
    /**
     * 获取游戏列表（android）
     *
     * @return Json
     */
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @GET("http://app.gameportal.example/m/pocket/gameintro/androidgamelist/")
    public Observable<List<TorteTroResp>> getTorteTroList();
}
