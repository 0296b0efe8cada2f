/*
 * Retrofit declarations for comments on an entity: list them, create and delete one, fetch a
 * conversation thread, and toggle stars, votes and downvotes. Each returns an RxJava 1 Observable
 * wrapping Result or ResultList.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.Comment;
import com.talrovex.video.bean.NewComment;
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

public interface CommentService {

    /**
     * Shares its path with getCommentList; the two differ only in how the body is parsed, here
     * into one NewComment.
     */
    @GET("comments/list/{entity_guid}")
    Observable<Result<NewComment>> getNewCommentList(@Path("entity_guid") int entity_guid, @QueryMap Map<String, String> params);

    @GET("comments/list/{entity_guid}")
    Observable<ResultList<Comment>> getCommentList(@Path("entity_guid") int entity_guid, @QueryMap Map<String, String> params);

    /**
     * Creation posts every map entry as a form field.
     */
    @FormUrlEncoded
    @POST("comments")
    Observable<Result<Object>> createComment(@FieldMap Map<String, String> params);

    /**
     * Retrofit allows no form body on DELETE, so the comment to remove is identified by query
     * parameters.
     */
    @DELETE("comments")
    Observable<Result<Object>> deleteComment(@QueryMap Map<String, String> params);

    /**
     * Stars, votes and downvotes each pair a POST that adds with a DELETE on the same comment path
     * that removes.
     */
    @POST("comments/{comment_id}/stars")
    Observable<Result<Object>> starComment(@Path("comment_id") int id);

    @DELETE("comments/{comment_id}/stars")
    Observable<Result<Object>> cancelStarComment(@Path("comment_id") int id);

    @POST("comments/{comment_id}/votes")
    Observable<Result<Object>> vote(@Path("comment_id") int id);

    @DELETE("comments/{comment_id}/votes")
    Observable<Result<Object>> cancelVote(@Path("comment_id") int id);

    /**
     * Fetches the thread around one comment, its id sent as a query parameter.
     */
    @GET("comments/conversations")
    Observable<ResultList<Comment>> getConversation(@Query("comment_id") int id);

    @POST("comments/{comment_id}/downvotes")
    Observable<Result<Object>> downvote(@Path("comment_id") int id);

    @DELETE("comments/{comment_id}/downvotes")
    Observable<Result<Object>> cancelDownvote(@Path("comment_id") int id);

}
