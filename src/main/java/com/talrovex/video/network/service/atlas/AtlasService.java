/*
 * Declares Retrofit endpoints for atlas data: a regular list, a hot list and a single atlas looked
 * up by its int guid, with the caller's query parameters added to each URL.
 */
package com.talrovex.video.network.service.atlas;

import com.talrovex.video.bean.atlas.Atlas;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AtlasService {
    @GET("atlas/list")
    Observable<ResultList<Atlas>> getAtlasList(@QueryMap Map<String,String> params);

    @GET("atlas/hot/list")
    Observable<ResultList<Atlas>> getHotAtlasList(@QueryMap Map<String,String> params);

    @GET("atlas/{atlas_guid}/detail")
    Observable<Result<Atlas>> getAtlasDetail(@Path("atlas_guid") int atlasGuid,@QueryMap Map<String,String> params);
}
