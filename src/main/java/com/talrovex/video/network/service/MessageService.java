/*
 * Retrofit GET for a message list by month and day, both int path segments under a fixed non-ASCII
 * prefix that is URL-encoded in the request.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.Message;
import com.talrovex.video.network.ResultList;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface MessageService {
    @GET("福利/{month}/{day}")
    Observable<ResultList<Message>> getMessageList(@Path("month") int month, @Path("day") int day);
}
