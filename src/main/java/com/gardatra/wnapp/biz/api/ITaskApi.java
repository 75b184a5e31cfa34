package com.gardatra.wnapp.biz.api;

import com.gardatra.wnapp.biz.resp.RecordResp;
import com.gardatra.wnapp.biz.resp.TaskResp;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

/**
 * 任务，记录
 */
public interface ITaskApi {
    //获取记录
    @Headers({ApiConstants.CONTENT_TYPE_FORM})
    @GET("https://act.gameportal.example/snailapp/task/integral-record")
    Observable<RecordResp> getRecordList(
            @Query("actId") int actId,
            @Query("accessToken") String accessToken,
            @Query("username") String username,
            @Query("uuid") String uuid
    );

    //任务列表
    @Headers({ApiConstants.CONTENT_TYPE_FORM})
    @GET("https://act.gameportal.example/snailapp/task/task-list")
    Observable<TaskResp> getTaskList(
            @Query("actId") int actId,
            @Query("accessToken") String accessToken,
            @Query("username") String username,
            @Query("uuid") String uuid
    );
}
