/*
 * Declares Retrofit endpoints for product shows: sector and product listings, a single product's
 * detail, top recommendations, related and series posts, and voting. Each call returns an RxJava
 * Observable, so no request is sent until a caller subscribes. QueryMap entries are added as URL
 * query parameters, and the int ids fill the path placeholders.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Product;
import com.talrovex.video.bean.Sector;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface WoZaoService {
    @GET("productshows/sectors")
    Observable<ResultList<Sector>> getSectors(@QueryMap Map<String, String> options);

    @GET("productshows/list")
    Observable<ResultList<Product>> getWoZaoList(@QueryMap Map<String, String> options);

    @GET("productshows/detail/{ps_guid}")
    Observable<Result<Product>> getProductDetail(@Path("ps_guid") int psGuid, @QueryMap Map<String, String> options);

    /**
     * Product shows can be voted up or down here, but unlike comments they have no DELETE endpoint
     * to withdraw either vote.
     */
    @POST("productshows/{ps_guid}/votes")
    Observable<Result<Object>> lookGood(@Path("ps_guid") int psGuid);

    @POST("productshows/{ps_guid}/downvotes")
    Observable<Result<Object>> notLookGood(@Path("ps_guid") int psGuid);

    @POST("comments/{comment_id}/votes")
    Observable<Result<Object>> vote(@Path("comment_id") int commentId);

    @POST("comments/{comment_id}/downvotes")
    Observable<Result<Object>> downvote(@Path("comment_id") int commentId);

    /**
     * DELETE on the same path as the matching POST withdraws a comment vote; the downvote pair
     * below works the same way.
     */
    @DELETE("comments/{comment_id}/votes")
    Observable<Result<Object>> cancelVote(@Path("comment_id") int commentId);

    @DELETE("comments/{comment_id}/downvotes")
    Observable<Result<Object>> cancelDownvote(@Path("comment_id") int commentId);

    @GET("productshows/top_recommend")
    Observable<ResultList<Product>> getTopProductList(@QueryMap Map<String, String> options);

    @GET("posts/list/products_show/{ps_guid}")
    Observable<ResultList<Article>> getRelatedPost(@Path("ps_guid") int psGuid, @QueryMap Map<String, String> options);

    @GET("posts/list/series")
    Observable<ResultList<Article>> getReportedPostList(@QueryMap Map<String, String> options);
}
