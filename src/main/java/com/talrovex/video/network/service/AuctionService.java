/*
 * Retrofit declarations for auctions: list auctions, fetch one auction and its articles, and list,
 * create, delete and star auction talks. Paged lists return ResultList, the rest Result, each via
 * an RxJava 1 Observable.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Auction;
import com.talrovex.video.bean.Auctions;
import com.talrovex.video.bean.Talk;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AuctionService {

    @GET("auctions/list")
    Observable<ResultList<Auctions>> getAuctionsList(@QueryMap Map<String, String> params);

    @GET("auctions/{auction_guid}")
    Observable<Result<Auction>> getAuctionMessage(@Path("auction_guid") int id, @QueryMap Map<String, String> params);

    @GET("posts/list/auction/{auction_guid}")
    Observable<ResultList<Article>> getAuctionList(@Path("auction_guid") int id, @QueryMap Map<String, String> params);

    @GET("auctions/talk/list")
    Observable<ResultList<Talk>> getAuctionTalkList(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("auctions/talk")
    Observable<Result<Object>> newTalk(@FieldMap Map<String, String> params);

    /**
     * Unlike the star calls, deletion passes the talk id as a query parameter, not a path segment.
     */
    @DELETE("auctions/talk")
    Observable<Result<Object>> deleteTalk(@Query("talk_guid") int id);

    /**
     * Starring a talk is a POST on this path; the DELETE on the same path removes the star.
     */
    @POST("auctions/talk/{talk_guid}/stars")
    Observable<Result<Object>> starTalk(@Path("talk_guid") int id);

    @DELETE("auctions/talk/{talk_guid}/stars")
    Observable<Result<Object>> deleteStarTalk(@Path("talk_guid") int id);
}
