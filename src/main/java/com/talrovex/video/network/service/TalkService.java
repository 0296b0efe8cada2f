/*
 * Declares Retrofit calls for a talk's detail and for following or unfollowing a user. Following
 * uses the same POST and DELETE followings paths that MineService uses.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.Talk;
import com.talrovex.video.network.Result;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface TalkService {

    @GET("auctions/talk/{talk_guid}")
    Observable<Result<Talk>> getTalkDetail(@Path("talk_guid") String guid);

    //关注
    @POST("users/{user_guid}/followings")
    Observable<Result<Object>> focusUser(@Path("user_guid") String guid);

    //取消关注
    @DELETE("users/{user_guid}/followings")
    Observable<Result<Object>> unfocusUser(@Path("user_guid") String guid);
}
