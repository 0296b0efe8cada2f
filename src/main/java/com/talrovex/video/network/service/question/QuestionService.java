/*
 * Declares Retrofit endpoints for paid audio content: courses, audio columns and their audio
 * items, audio specials, research reports, purchase and subscription lists, membership payment
 * options and audio recording. Lookups by id take String guids in the path, and most calls also
 * take a caller-built query map. Every method returns an RxJava Observable whose request starts on
 * subscription. The VipType annotation limits which strings callers may pass as the membership
 * type.
 */
package com.talrovex.video.network.service.question;

import androidx.annotation.StringDef;

import com.talrovex.video.bean.Albumlist;
import com.talrovex.video.bean.BoughtQuestionBean;
import com.talrovex.video.bean.pro.ProPayment;
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.AudioColumn;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Most methods put their guid in the path and send the rest as query parameters. The recording
 * call instead sends its map as a form-encoded POST body, which is why it carries FormUrlEncoded.
 */
public interface QuestionService {

    /**
     * These are the only two values the VipType check accepts for the vip_type query parameter.
     */
    String RE_NEW_PRO = "renewpro";
    String RE_CHARGE_PRO = "rechargepro";

    /**
     * With source retention, lint enforces the restriction only at compile time; at runtime any
     * String still reaches the request.
     */
    @StringDef({RE_NEW_PRO, RE_CHARGE_PRO})
    @Retention(RetentionPolicy.SOURCE)
    @interface VipType {
    }

    /**
     * Returns the list of courses; the calls below address a single course by its topic guid.
     */
    @GET("topic/list")
    Observable<ResultList<Course>> getCourseList(@QueryMap Map<String, String> params);

    //课程详情
    @GET("topic/{topic_guid}/detail")
    Observable<Result<Course>> getCourseDetail(@Path("topic_guid") String topic_guid, @QueryMap Map<String, String> params);

    //课程音频列表
    @GET("topic/{topic_guid}/audio/list")
    Observable<ResultList<Audio>> getCourseAudioList(@Path("topic_guid") String topic_guid, @QueryMap Map<String, String> params);

    //课程音频详情
    @GET("topic/audio/{audio_guid}/detail")
    Observable<Result<Audio>> getCourseAudioDetail(@Path("audio_guid") String audio_guid, @QueryMap Map<String, String> params);

    //专栏详情
    @GET("audio_column/{audio_column_guid}/detail")
    Observable<Result<AudioColumn>> getSectionDetail(@Path("audio_column_guid") String audio_column_guid, @QueryMap Map<String, String> params);

    //专栏音频列表
    @GET("audio_column/{audio_column_guid}/audio/list")
    Observable<ResultList<Audio>> getSectionAudioList(@Path("audio_column_guid") String audio_column_guid, @QueryMap Map<String, String> params);

    //专栏音频详情
    @GET("audio_column/audio/{audio_guid}/detail")
    Observable<Result<Audio>> getSectionAudioDetail(@Path("audio_guid") String audio_guid, @QueryMap Map<String, String> params);

    //话题列表
    @GET("lists/question")
    Observable<ResultList<Object>> getQuestionList(@QueryMap Map<String, String> params);

    /**
     * Audio specials arrive as Albumlist items, both in this list and in the single-special header
     * below.
     */
    @GET("audio/special/list")
    Observable<ResultList<Albumlist>> getAudioSpecial(@QueryMap Map<String, String> params);

    /**
     * Uses the same Albumlist type for one special, selected by its String guid.
     */
    @GET("audio/special/{audio_special_guid}/detail")
    Observable<Result<Albumlist>> getAudioSpecialHeader(@Path("audio_special_guid") String audio_special_guid, @QueryMap Map<String, String> params);

    /**
     * 购买会员的支付方式
     */
    @GET("payment/tmtpro_vip")
    Observable<Result<ProPayment>> getProPayment(@VipType @Query("vip_type") String vipType);

    //录音
    @FormUrlEncoded
    @POST("audio/record_audio/{audio_guid}")
    Observable<Result<Object>> recordAudio(@Path("audio_guid") String audio_guid, @FieldMap Map<String, String> params);

    /**
     * The purchased-report list below uses a different path but returns the same Report type.
     */
    @GET("pro_data/research/report/list")
    Observable<ResultList<Report>> getReportList(@QueryMap Map<String, String> params);

    //已购列表
    @GET("pro_data/purchased_research_report_list")
    Observable<ResultList<Report>> getBoughtReportList(@QueryMap Map<String, String> params);

    //已购 订阅课程
    @GET("question/purchased_topic_list")
    Observable<ResultList<BoughtQuestionBean<Course>>> getBoughtCourseList(@QueryMap Map<String, String> params);

    //订阅的课程
    @GET("question/subscription_topic_list")
    Observable<ResultList<BoughtQuestionBean<Course>>> getSubscribeQuestionList(@QueryMap Map<String, String> params);

    //已购 专栏
    @GET("audio/purchased_column_audio_list")
    Observable<ResultList<AudioColumn>> getBoughtColumnAudioList(@QueryMap Map<String, String> params);
}
