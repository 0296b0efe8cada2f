/*
 * Declares two Retrofit GETs, for hot investors and hot industries. Each takes caller-built query
 * parameters and returns a typed ResultList.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.data.Industry;
import com.talrovex.video.bean.data.Investor;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SevenHotService {
    @GET("get_hot_investors")
    Observable<ResultList<Investor>> getSevenHotInvestor(@QueryMap Map<String, String> parmas);
    @GET("get_hot_industry")
    Observable<ResultList<Industry>> getSevenHotIndusty (@QueryMap Map<String, String> parmas);
}
