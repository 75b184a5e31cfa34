/*
 * Declares one Retrofit GET that takes no parameters and emits the version information as an
 * RxJava Observable of VersionResp.
 */
package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.VersionResp;

import retrofit.http.GET;
import retrofit.http.Headers;

import rx.Observable;

/**
 * 获取版本信息接口
 *
 */
public interface IVersionApi {
    @GET(URLConstants.URL_VERSION)
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8;")
    Observable<VersionResp> getVersion();
}
