/*
 * Declares Retrofit calls for the video list, a video's detail, more videos and a single video
 * fetched by numeric guid.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.Video;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface VideoService {
    @GET("video/list")
    Observable<ResultList<Video>> getVideoList(@QueryMap Map<String, String> queryMap);
    @GET("video/{guid}/detail")
    Observable<Result<Video>> getVideoDetail(@Path("guid") String guid,
                                             @QueryMap Map<String, String> queryMap);
    @GET("video/more/list")
    Observable<ResultList<Video>> getMoreVideo(@QueryMap Map<String, String> queryMap);

    /**
     * Unlike the others, the body is not wrapped in Result. The Retrofit instance building this
     * service therefore needs a converter that yields String. Here the guid is an int query
     * parameter.
     */
    @GET("video/get_video")
    Observable <String> getVideo(@Query("guid") int guid);
}
