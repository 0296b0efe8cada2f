/*
 * Declares Retrofit calls that feed the recommendation home page: the mixed home list, hot posts,
 * categories, menu modules and a token-carrying event total.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Category;
import com.talrovex.video.bean.pro.DataTopBean;
import com.talrovex.video.bean.recommend.RecommendModule;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RecommendService {
     @GET("lists/home")
     Observable<ResultList<Object>> getHomePostsList(@QueryMap Map<String, String> queryMap);

     @GET("posts/list/hot")
     Observable<ResultList<Article>> getHotPostsList(@QueryMap Map<String, String> queryMap);

     @GET("categories/list")
     Observable<ResultList<Category>> getCategoryList(@QueryMap Map<String, String> queryMap);

     /**
      * The size string goes out as module_cover_image_size, and a null value makes Retrofit leave
      * that parameter out.
      */
     @GET("utilities/menu_module")
     Observable<ResultList<RecommendModule>> getModule(@Query("module_cover_image_size") String size);

     /**
      * The token is sent as a header on this call only.
      */
     @GET("get_total_events")
     Observable<Result<DataTopBean>> getTopEotalEvents(@Header("token") String token);
}
