/*
 * Retrofit declarations for interest lists: tags, hot tags, special columns, authors and a user's
 * feed. Several return untyped Result, leaving the parsing to callers.
 */
package com.talrovex.video.network.service;

import com.talrovex.video.bean.SpecialColumn;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface InterestedService {
    /**
     * tags/list is declared three times with element types Tag, SpecialColumn and TagSpecial; the
     * method chosen only changes how the list is parsed.
     */
    @GET("tags/list")
    Observable<ResultList<Tag>> getTagList(@QueryMap Map<String, String> params);

    @GET("tags/trends")
    Observable<Result<Object>> getHotTagList(@QueryMap Map<String, String> params);

    @GET("tags/list")
    Observable<ResultList<SpecialColumn>> getSpecialColumnList(@QueryMap Map<String, String> params);

    @GET("users/list/latest")
    Observable<Result<Object>> getAuthorList(@QueryMap Map<String, String> params);


    /**
     * The user key fills a path segment, which Retrofit URL-encodes.
     */
    @GET("posts/list/{user_unique_key}/feed")
    Observable<Result<Object>> getFeedsArticle(@Path("user_unique_key") String user_unique_key, @QueryMap Map<String, String> params);

    @GET("tags/list")
    Observable<ResultList<TagSpecial>> getTagSpecialList(@QueryMap Map<String, String> params);

}
