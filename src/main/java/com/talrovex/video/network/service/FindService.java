/*
 * Retrofit GETs for the exploration list, with untyped items, and a paged list of verified users.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.account.bean.User;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FindService {

    @GET("lists/explore")
    Observable<ResultList<Object>> getExplorationList(@QueryMap Map<String, String> params);

    @GET("users/list/verified")
    Observable<ResultList<User>> getVerifiedList(@QueryMap Map<String, String> params);

}
