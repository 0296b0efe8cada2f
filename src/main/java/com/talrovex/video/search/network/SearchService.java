/*
 * Retrofit GET endpoints for search, each returning an RxJava Observable of a Result; the grouped
 * and home-grouped queries send every map entry as a URL query parameter, while the hot list takes
 * none.
 */
package com.talrovex.video.search.network;

import com.talrovex.video.bean.HotEntity;
import com.talrovex.video.network.Result;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 搜索的网路接口
 */

public interface SearchService {
    @GET("diantvSearch/query/group")
    Observable<Result<Object>> getSearchAll(@QueryMap Map<String,String> params);

    @GET("diantvSearch/query/hot")
    Observable<Result<HotEntity>> getHotList();


    @GET("diantvSearch/query/homegroup")
    Observable<Result<Object>> getSearchResult(@QueryMap Map<String, String> params);
}
