/*
 * Retrofit declaration of the radio endpoints, each returning an RxJava Observable of a Result or
 * ResultList wrapper. Path placeholders are filled from the annotated guid arguments. Optional
 * parameters travel as a query map, or as a form-encoded body for the single POST that records a
 * play.
 */
package com.talrovex.video.fm;

import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FmService {

    /**
     * An interface field is implicitly public static final; this concatenation is a compile-time
     * constant of six semicolon-separated field names.
     */
    String fields = "number_of_followers;number_of_plays;number_of_audios;" +
            "is_current_user_following;number_of_bookmarks;fm_albums";

    /**
     * Items are typed as Object, so callers must convert each home list entry themselves.
     */
    @GET("lists/fm")
    Observable<ResultList<Object>> getFmHomeList(@QueryMap Map<String, String> map);

    /**
     * Retrofit URL-encodes guid into the path segment by default; a null key or value in the query
     * map makes Retrofit throw IllegalArgumentException.
     */
    @GET("fm/album/{fm_album_guid}")
    Observable<Result<FmAlbum>> getFmAlbumDetail(@Path("fm_album_guid") String guid, @QueryMap Map<String, String> map);

    @GET("fm/album/{fm_album_guid}/audio/list")
    Observable<ResultList<FmAudio>> getFmAlbumAudio(@Path("fm_album_guid") String guid, @QueryMap Map<String, String> map);

    /**
     * 获取语音详情
     */
    @GET("fm/audio/{fm_audio_guid}")
    Observable<Result<FmAudio>> getFmAudioDetail(@Path("fm_audio_guid") String guid, @QueryMap Map<String, String> map);

    /**
     * 标签下的语音列表
     */
    @GET("fm/audio/list/tag/{tag_guid}")
    Observable<ResultList<FmAudio>> getTagAudioList(@Path("tag_guid") String tag_guid, @QueryMap Map<String, String> map);

    /**
     * 播放量统计接口
     */
    @FormUrlEncoded
    @POST("fm/record_audio/{fm_audio_guid}")
    Observable<Result<Object>> recordFmAudio(@Path("fm_audio_guid") String guid, @FieldMap Map<String, String> map);

    /**
     * 获取用户发布过的音频列表
     */
    @GET("fm/audio/list/user/{user_guid}")
    Observable<ResultList<FmAudio>> getUserAudioList(@Path("user_guid") String user_guid, @QueryMap Map<String, String> map);

    /**
     * 所有语音电台列表
     */
    @GET("fm/audio/list")
    Observable<ResultList<FmAudio>> getFmAudioList(@QueryMap Map<String, String> map);

    /**
     * 获取语音收藏列表
     */
    @GET("fm/audio/bookmarks/list")
    Observable<ResultList<FmAudio>> getFmAudioBookmarkList(@QueryMap Map<String, String> allParams);

    /**
     * 获取语音点赞列表
     */
    @GET("fm/audio/upvotes/list")
    Observable<ResultList<FmAudio>> getFmAudioLikeList(@QueryMap Map<String, String> allParams);
}
