/*
 * Declares the video HTTP endpoints as a Retrofit interface. Each method maps a relative path,
 * path segments and query values to one request, and returns an RxJava 1 Observable of either a
 * Result (one object) or a ResultList (a list). The loaders in the loadmore package use it the
 * same way: build a query map, get an implementation from Api.createRX, subscribe, and pass the
 * result data to an ILoadFun. With Retrofit's RxJava adapter, the request is sent only when the
 * Observable is subscribed.
 */
package com.talrovex.video.video.network

import androidx.annotation.Keep

import com.talrovex.video.bean.Video
import com.talrovex.video.network.Result
import com.talrovex.video.network.ResultList
import com.talrovex.video.video.bean.QiNiuToken
import com.talrovex.video.video.bean.VideoClassify
import com.talrovex.video.video.bean.VideoCourse
import com.talrovex.video.video.bean.VideoTopic

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import rx.Observable

@Keep
interface VideoService {
    @GET("video/my/list")
    fun getMyVideo(@QueryMap options: HashMap<String, String>): Observable<ResultList<Video>>

    /**
     * The guid argument replaces {guid} in the path. Retrofit URL-encodes it by default.
     */
    @GET("video_topic/{guid}/detail")
    fun getVideoTopicDetail(@Path("guid") guid: String, @QueryMap options: HashMap<String, String>): Observable<Result<VideoTopic>>

    @GET("video_course/{guid}/detail")
    fun getCourseDetail(@Path("guid") guid: String, @QueryMap options: HashMap<String, String>): Observable<Result<VideoCourse>>

    @GET("video_topic/subscription/list")
    fun getSubscribeVideoTopicList(@QueryMap options: HashMap<String, String>): Observable<ResultList<VideoTopic>>

    @GET("video_course/list")
    fun getCourseList(@QueryMap option: HashMap<String, String>): Observable<ResultList<VideoCourse>>

    @GET("video/list")
    fun getVideoList(@QueryMap option: HashMap<String, String>): Observable<ResultList<Video>>

    /**
     * Each list-by-owner endpoint below puts the owner id in the path and the paging values in the
     * query map.
     */
    @GET("video/list/video_topic/{video_topic_guid}")
    fun getVideoTopicVideoList(@Path("video_topic_guid") video_topic_guid: String,
                               @QueryMap option: HashMap<String, String>): Observable<ResultList<Video>>

    @GET("video/list/video_course/{video_course_guid}")
    fun getVideoCourseCatalog(@Path("video_course_guid") video_course_guid: String,
                              @QueryMap option: HashMap<String, String>): Observable<ResultList<Video>>

    @GET("video/list/video_classify/{video_classify_id}")
    fun getClassifyVideoList(@Path("video_classify_id") video_classify_id: String,
                             @QueryMap option: HashMap<String, String>): Observable<ResultList<Video>>

    /**
     * This is the only list endpoint here that takes a single named query value instead of a map.
     */
    @GET("video/classify/list")
    fun getClassifyList(@Query("type") type: String): Observable<ResultList<VideoClassify>>

    /**
     * The elements are typed as Any, so the caller must convert each item itself.
     */
    @GET("lists/home")
    fun getListVideo(@QueryMap data: HashMap<String, String>): Observable<ResultList<Any>>

    /**
     * Takes no parameters and returns a single QiNiuToken wrapped in a Result.
     */
    @GET("utilities/qiniu_token")
    fun getQiNiuToken(): Observable<Result<QiNiuToken>>

    @GET("video_course/purchased_video_course_list")
    fun getBoughtCourseList(@QueryMap option: HashMap<String, String>): Observable<ResultList<VideoCourse>>

    @GET("video/purchased_video_list")
    fun getBoughtVideoList(@QueryMap option: HashMap<String, String>): Observable<ResultList<Video>>

    /**
     * The POST sends no body. The video guid in the path is the only input.
     */
    @POST("video/record_video/{video_guid}")
    fun recordVideo(@Path("video_guid") video_guid: String): Observable<Result<Any>>

    @POST("video/record_video_read/{video_guid}")
    fun recordVideoRead(@Path("video_guid") video_guid: String): Observable<Result<Any>>

    @GET("video/{guid}/detail")
    fun getVideoDetail(@Path("guid") guid: String, @QueryMap option: HashMap<String, String>): Observable<Result<Video>>

    /**
     * These two take Map rather than HashMap, so any Map implementation can be passed.
     */
    @GET("video/personalise_video/list")
    fun getVideoRecommendData(@QueryMap data: Map<String, String>): Observable<ResultList<Video>>

    @GET("video/relevance_video/list")
    fun getVideoRelatedRecommendData(@QueryMap data: Map<String, String>): Observable<ResultList<Video>>

    @POST("video")
    fun postVideo(@Body ReqBody: RequestBody): Observable<Result<Any>>

    /**
     * Passes status as a query parameter on a PUT, not in a body.
     */
    @PUT("video/{video_guid}/edit")
    fun editVideoStatus(@Path("video_guid") guid: String, @Query("status") status: String): Observable<Result<Any>>
}
