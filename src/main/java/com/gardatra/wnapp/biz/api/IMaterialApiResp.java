/*
 * Fetches material data from a relative path under the pocket site and parses the body as a JSON
 * array of MaterialResp.
 */
package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.MaterialResp;

import java.util.ArrayList;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;

import rx.Observable;

public interface IMaterialApiResp {
    /**
     * 获取资料--查询资料
     *
     * @return Json
     */
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @GET("http://app.gameportal.example/m/pocket/{url}")
    Observable<ArrayList<MaterialResp>> getMaterialData(@Path("url") String relativeUrl);

}
