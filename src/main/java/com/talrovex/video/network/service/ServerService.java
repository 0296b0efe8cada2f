/*
 * Declares one Retrofit GET that fetches the server time as an untyped Result.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.network.Result;

import retrofit2.http.GET;

import rx.Observable;

public interface ServerService {

       @GET("tool/servertime")
        Observable<Result<Object>> getServerTime();
}
