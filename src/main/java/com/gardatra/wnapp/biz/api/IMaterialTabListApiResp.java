/*
 * Same GET and path pattern as IMaterialApiResp, but the body is parsed as one MaterialTabListResp
 * object rather than an array.
 */
package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.MaterialTabListResp;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;

import rx.Observable;

public interface IMaterialTabListApiResp {
    /**
     * 获取资料--更多资料
     *
     * @return Json
     */
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @GET("http://app.gameportal.example/m/pocket/{url}")
    Observable<MaterialTabListResp> getMaterialData(@Path("url") String relativeUrl);

}
