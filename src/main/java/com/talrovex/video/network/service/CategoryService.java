/*
 * Retrofit declarations for a category: its detail, its related articles and a category list, each
 * returned through an RxJava 1 Observable.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.Article;
import com.talrovex.video.bean.Category;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CategoryService {

    /**
     * The category guid is a String here, unlike the int ids in other services; Retrofit omits
     * logo_image_size from the URL when it is null.
     */
    @GET("categories/{category_guid}/detail")
    Observable<Result<Category>> getCategoryDetail(@Path("category_guid") String category_guid, @Query("logo_image_size") String logo_image_size);

    @GET("posts/list/category/{category_guid}")
    Observable<ResultList<Article>> getCategoryRelateArticleList(@Path("category_guid") String category_guid, @QueryMap Map<String, String> params);

    /**
     * List items are untyped Object, so callers map them themselves.
     */
    @GET("lists/category")
    Observable<ResultList<Object>> getListsCategory(@QueryMap Map<String, String> params);

}
