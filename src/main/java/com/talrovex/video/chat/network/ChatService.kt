/*
 * Declares the round-table HTTP calls as a Retrofit interface whose implementation comes from
 * Api.createRX. Every method returns an RxJava 1 Observable of the Result or ResultList wrapper.
 * Reads use GET with query parameters, form-encoded writes send @Field values, and deletions pass
 * their keys as queries. Paging and field selection travel in a QueryMap, as
 * MyRoundTableSingleFragment does with offset, limit and fields.
 */
package com.talrovex.video.chat.network

import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.bean.RtcAuthInfo
import com.talrovex.video.network.Result
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.websocket.ChatUser
import com.talrovex.video.network.websocket.ChatUserList

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import rx.Observable

interface ChatService {

    //查圆桌详情
    @GET("round_table/detail")
    fun getRoundTableDetail(@Query("guid") guid: String,@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>? ): Observable<Result<ChatGroup>>

    //查圆桌聊天用户
    @GET("round_table/user/list")
    fun getUserList(@Query("round_table_guid") roundTableGuid: String?): Observable<Result<ChatUserList?>?>?

    //推荐频道列表
    @GET("lists/round_table")
    fun getCommunityHomeList(@QueryMap paramsMap: HashMap<String, Any?>?): Observable<ResultList<Any?>?>?

    //查所有圆桌列表
    @GET("round_table/list")
    fun getRoundTableList(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>?): Observable<ResultList<ChatGroup>>

    //查我创建的圆桌,舞台
    @GET("mine/round_table/list")
    fun getMyRoundTableList(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>?): Observable<ResultList<ChatGroup>>

    //查我创建的或者滞留过的圆桌
    @GET("round_table/not_over/list")
    fun getNotOverRoundTableList(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any?>?): Observable<ResultList<ChatGroup>>

    //用户操作
    @FormUrlEncoded
    @POST("round_table/user_operate")
    fun userOperation(@Field("round_table_guid") roundTableGuid: String?, @Field("operate") operation: String?): Observable<Result<Any>>

    //请求上主麦
    @FormUrlEncoded
    @POST("round_table/raise_hand")
    fun raiseHand(@Field("round_table_guid") roundTableGuid: String?): Observable<Result<Any>>

    //查请求上主麦的用户
    @GET("round_table/raise_hand/user/list")
    fun getUpHandUsers(
        @Query("round_table_guid") roundTableGuid: String?,
        @QueryMap paramsMap: Map<String, String>?
    ): Observable<ResultList<ChatUser>>

    //查听众
    @GET("round_table/listen/user/list")
    fun getListeners(
        @Query("round_table_guid") roundTableGuid: String?,
        @QueryMap paramsMap: Map<String, String>?
    ): Observable<ResultList<ChatUser>>

    //查正在说话的用户
    @GET("round_table/go_microphone/user/list")
    fun getAllSpeakers(
        @Query("round_table_guid") roundTableGuid: String?,
        @QueryMap paramsMap: Map<String, String>?
    ): Observable<ResultList<ChatUser>>

    //创建频道
    @POST("round_table")
    fun createClubHouse(@QueryMap paramsMap: Map<String, String>?): Observable<Result<ChatGroup>>

    //关闭频道
    @DELETE("round_table")
    fun closeClubHouse(@QueryMap paramsMap: Map<String, String>?): Observable<Result<Any>>

    //取消预约
    @DELETE("round_table/reservation")
    fun deleteReservationRoundTable(@Query("round_table_guid") roundTableGuid: String?): Observable<Result<Any>>

    //预约
    @FormUrlEncoded
    @POST("round_table/reservation")
    fun postReservationRoundTable(
        @Field("round_table_guid") roundTableGuid: String?,
        @Field("type") type: String?
    ): Observable<Result<Any>>

    //获取RTC鉴权信息
    @GET("third_party/alibaba_authinfo")
    fun getAuthInfo(@Query("channel_id") channelId: String?): Observable<Result<RtcAuthInfo>>

    /**
     * Sends a POST with no parameters or body fields. The return type is nullable at every level,
     * so Kotlin callers need safe calls on it.
     */
    @POST("round_table/create/verification")
    fun verifyRoundTable(): Observable<Result<Any?>?>?

    //主持人操作用户
    @FormUrlEncoded
    @POST("round_table/host_operate")
    fun hostOperation(
        @Field("round_table_guid") roundTableGuid: String?,
        @Field("user_guid") data: String?,
        @Field("operate") operation: String?
    ): Observable<Result<Any>>

    //让其他设备退出圆桌
    @POST("round_table/let_other_device_quit")
    fun quitOtherDevice(): Observable<Result<Any>>

    /**
     * Posts the id in a field named "guid", while the other form-encoded round-table calls use
     * "round_table_guid".
     */
    @FormUrlEncoded
    @POST("round_table/in_round_table_detect")
    fun detectIfInOtherTable(@Field("guid") guid: String?): Observable<Result<Any>>
}
