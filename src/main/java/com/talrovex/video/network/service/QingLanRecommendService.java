/*
 * Declares Retrofit calls for partner recommendations: word and article suggestions, app info,
 * click reports, personalized feeds and behavior reports. Every path starts with a slash, so
 * Retrofit resolves it from the host root and drops any path part of the base URL.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.Video;
import com.talrovex.video.bean.recommend.RecommendArticle;
import com.talrovex.video.bean.recommend.RecommendWord;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface QingLanRecommendService {

    //清蓝推荐
    @GET("/cooperation/qinglan/rtcmd/word")
    Observable<ResultList<RecommendWord>> getRecommendWord(@QueryMap Map<String, String> query);

    /**
     * Same path style and query-map input as getRecommendWord. Only the endpoint and the item type
     * differ.
     */
    @GET("/cooperation/qinglan/rtcmd/post")
    Observable<ResultList<RecommendArticle>> getRecommendArticle(@QueryMap Map<String, String> query);

    /**
     * This is a form-encoded POST, so the map entries go in the request body, not the URL.
     */
    @FormUrlEncoded
    @POST("/cooperation/qinglan/appinfo")
    Observable<Result<Object>> qingLanGetInfo(@FieldMap Map<String, String> query);

    //上报点击量
    @FormUrlEncoded
    @POST("/cooperation/qinglan/click")
    Observable<Result<Object>> postClickMonitor(@FieldMap Map<String, String> query);

    //心动首页推荐
    @GET("/cooperation/disifanshi/personalized_recommend")
    Observable<ResultList<Object>> getHomeRecommendData(@QueryMap Map<String, String> query);
    //心动详情推荐
    @GET("/cooperation/disifanshi/personalized_recommend")
    Observable<ResultList<Video>> getVideoRecommendData(@QueryMap Map<String, String> query);
    //心动推荐数据上报
    @POST("/cooperation/disifanshi/behavior_report")
    Observable<Result<Object>> postAction(@QueryMap Map<String, String> query);
}
