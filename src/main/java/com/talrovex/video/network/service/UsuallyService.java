/*
 * Declares Retrofit calls shared across content pages: report types and reports, copywriting by
 * key, share counting, and entity actions. Likes, follows and bookmarks each use one
 * entities/{entity_guid} path, where POST adds the action and DELETE removes it. Because the guid
 * is a path segment, Retrofit URL-encodes it before sending.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.CopyWriting;
import com.talrovex.video.bean.ReportType;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * @Description:举报 常用的接口
 */

public interface UsuallyService {
    /**
     * Sends the type string as a query parameter, and a null value omits it.
     */
    @GET("report/report_type")
    Observable<ResultList<ReportType>> getReportType(@Query("type")String type);
    /**
     * This POST has no body annotation, so the report fields travel as query parameters and
     * Retrofit sends an empty body.
     */
    @POST("report")
    Observable<Result<Object>> postReport(@QueryMap Map<String, String> query);

    //点赞
    @POST("entities/{entity_guid}/upvotes")
    Observable<Result<Object>> postlike(@Path("entity_guid") String entity_guid);

    //去除点赞
    @DELETE("entities/{entity_guid}/upvotes")
    Observable<Result<Object>> deleteLike(@Path("entity_guid") String entity_guid);

    //关注
    @POST("entities/{entity_guid}/follow")
    Observable<Result<Object>> postSubscribe(@Path("entity_guid") String entity_guid);

    //取消关注
    @DELETE("entities/{entity_guid}/follow")
    Observable<Result<Object>> deleteSubscribe(@Path("entity_guid") String entity_guid);

    //收藏
    @POST("entities/{entity_guid}/bookmarks")
    Observable<Result<Object>> postBookmark(@Path("entity_guid") String entity_guid);

    //取消收藏
    @DELETE("entities/{entity_guid}/bookmarks")
    Observable<Result<Object>> deleteBookmark(@Path("entity_guid") String entity_guid);

    //文案
    @GET("utilities/copywriting")
    Observable<ResultList<CopyWriting>> getCopyWriting(@Query("key") String key);

    //增发分享数量
    @FormUrlEncoded
    @POST("entities/{entity_guid}/shares")
    Observable<Result<Object>> postShare(@Path("entity_guid") String entity_guid,@Field("social_media") String social_media);
}
