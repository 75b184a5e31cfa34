/*
 * Parameterless GET for the recommendation page, mapped to RecommandResp; no session fields are
 * sent.
 */
package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.RecommandResp;

import retrofit.http.GET;
import retrofit.http.Headers;

import rx.Observable;

public interface IMeApi {
    /**
     * 推荐
     *
     * @return Json
     */
    @Headers(ApiConstants.CONTENT_TYPE_FORM)
    @GET("http://app.gameportal.example/m/pocket/v3/my_recommand/")
    Observable<RecommandResp> getRecommand();
}
