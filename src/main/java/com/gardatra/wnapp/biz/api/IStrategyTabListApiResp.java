/*
 * GET on a relative path under the pocket site, like the material interfaces, but the JSON array
 * is mapped to StrategyResp items.
 */
package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.StrategyResp;

import java.util.ArrayList;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;

import rx.Observable;

public interface IStrategyTabListApiResp {
    /**
     * 获取攻略--查询攻略
     *
     * @return Json
     */
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @GET("http://app.gameportal.example/m/pocket/{url}")
    Observable<ArrayList<StrategyResp>> getMaterialData(@Path("url") String relativeUrl);

}
