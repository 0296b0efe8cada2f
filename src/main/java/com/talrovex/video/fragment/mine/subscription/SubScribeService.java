/*
 * Declares the Retrofit endpoints for a user's subscription feeds, each returning an RxJava
 * Observable of a ResultList. Every call puts the user guid into the path and passes paging and
 * field options through the query map, which callers fill with keys such as offset, limit and
 * fields.
 */
package com.talrovex.video.fragment.mine.subscription;

import com.talrovex.video.bean.SpecialColumn;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.bean.TagSpecial;
import com.talrovex.video.fm.FmAlbum;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SubScribeService {

    @GET("tags/feeds/{user_guid}")
    Observable<ResultList<Tag>> getSubTag(@Path("user_guid") String username, @QueryMap Map<String, String> map);

    @GET("tags/special_column_feeds/{user_guid}")
    Observable<ResultList<SpecialColumn>> getSubSpecial(@Path("user_guid") String username, @QueryMap Map<String, String> map);

    @GET("tags/special_report_feeds/{user_guid}")
    Observable<ResultList<TagSpecial>> getSubSpecialTag(@Path("user_guid") String username, @QueryMap Map<String, String> map);

    /**
     * Unlike the three tags routes above, this one sits under the fm album path.
     */
    @GET("fm/album/{user_guid}/subscription/list")
    Observable<ResultList<FmAlbum>> getSubFmAlbumList(@Path("user_guid") String username, @QueryMap Map<String, String> map);
}
