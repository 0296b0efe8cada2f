/*
 * Retrofit declarations for ads: fetch the ad for a position described by query parameters, report
 * an ad by guid as a form post, and read the app jump rules. Each returns an RxJava 1 Observable
 * that issues the request on subscription and wraps the server's Result envelope.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.ad.AppJumpRule;
import com.talrovex.video.bean.ad.OpenAd;
import com.talrovex.video.network.Result;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AdService {

    @GET("ad/position")
    Observable<Result<OpenAd>> getAd(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("utilities/ad_callback")
    Observable<Result<Object>> syncLink(@Field("guid") String guid);

    @GET("utilities/app_jump_rule")
    Observable<Result<AppJumpRule>> getAppJumpRule();
}
