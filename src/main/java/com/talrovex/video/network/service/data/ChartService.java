/*
 * Declares one Retrofit endpoint that fetches event-change entries as a list, filtered only by the
 * query parameters the caller passes.
 */
package com.talrovex.video.network.service.data;

import com.talrovex.video.bean.data.EventChange;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ChartService {
    @GET("get_events_change")
    Observable<ResultList<EventChange>> getEventChange(@QueryMap Map<String, String> params);
}
