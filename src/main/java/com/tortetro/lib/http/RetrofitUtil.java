/*
 * Builds one Retrofit instance when the class loads, using Gson to convert bodies and the RxJava
 * adapter so API methods can return Observables. createApi turns a Retrofit interface into a proxy
 * backed by that shared instance and its single OkHttpClient.
 */
package com.tortetro.lib.http;

import com.squareup.okhttp.OkHttpClient;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * Retrofit 单例：Gson 解析，接口返回 rx.Observable。
 */
public class RetrofitUtil {

    // 所有接口都写的是绝对地址，baseUrl 只是占位
    private static final String BASE_URL = "http://api.example.com/";

    /**
     * Eager initialisation at class load gives one instance without any locking.
     */
    private static final RetrofitUtil instance = new RetrofitUtil();

    private final Retrofit retrofit;

    private RetrofitUtil() {
        // 不设置代理：OkHttp 走默认 ProxySelector，http.proxyHost/http.proxyPort 照常生效
        OkHttpClient okHttpClient = new OkHttpClient();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public static RetrofitUtil getInstance() {
        return instance;
    }

    /**
     * Each call builds a new proxy, but every proxy shares the same Retrofit and OkHttpClient.
     */
    public <T> T createApi(Class<T> clazz) {
        return retrofit.create(clazz);
    }
}
