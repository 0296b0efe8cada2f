/*
 * Retrofit GET for the country code data, returned inside a Result envelope.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.AreacodeEntity;
import com.talrovex.video.network.Result;

import retrofit2.http.GET;

import rx.Observable;

public interface AreoCodeService {
    @GET("utilities/country_code")
    Observable<Result<AreacodeEntity>> getAreaCode();

}
