/*
 * Retrofit declarations that read tag categories and the tags belonging to one category, both
 * parsed as lists of Categories.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.Categories;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ExploreService {

    /**
     * Takes no parameters.
     */
    @GET("tags/categories")
    Observable<ResultList<Categories>> getTagsCategories();

    //二级目录获取属于的标签列表接口
    @GET("categories/{categories_guid}/tag/list")
    Observable<ResultList<Categories>> getGuidTagList(@Path("categories_guid") String categories_guid, @QueryMap Map<String, String> params);

}
