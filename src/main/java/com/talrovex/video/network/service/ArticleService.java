/*
 * Retrofit declarations for articles: fetch one article, page through timeline, tag and reward
 * lists, and toggle upvotes and bookmarks. Lists come back as ResultList, single items and toggles
 * as Result, each through an RxJava 1 Observable.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.Article;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ArticleService {

    /**
     * The article id is an int but fills the path segment named post_guid; any extra options go in
     * as query parameters.
     */
    @GET("posts/{post_guid}")
    Observable<Result<Article>> getArticleContent(@Path("post_guid") int articleId, @QueryMap Map<String, String> params);

    @GET("posts/list/timeline")
    Observable<ResultList<Article>> getNewestArticleList(@QueryMap Map<String, String> params);

    @GET("posts/list/tag/{tag}")
    Observable<ResultList<Article>> getTagRelatedArticles(@Path("tag") String tag, @QueryMap Map<String, String> params);

    @GET("posts/reward/list")
    Observable<ResultList<Article>> getRewardList(@QueryMap Map<String, String> params);

    /**
     * Upvotes and bookmarks each pair a POST that adds with a DELETE on the same path that
     * removes, so callers toggle by choosing the method.
     */
    @POST("posts/{post_guid}/upvotes")
    Observable<Result<Object>> upvote(@Path("post_guid") int id);

    @DELETE("posts/{post_guid}/upvotes")
    Observable<Result<Object>> cancelUpvote(@Path("post_guid") int id);

    @POST("posts/{post_guid}/bookmarks")
    Observable<Result<Object>> collect(@Path("post_guid") int id);

    @DELETE("posts/{post_guid}/bookmarks")
    Observable<Result<Object>> cancelCollect(@Path("post_guid") int id);

}
