/*
 * Retrofit interface for onboarding: it fetches identity choices and interest tags and authors,
 * and saves the user's picks. Each call returns a cold RxJava 1 Observable, so nothing is sent
 * until it is subscribed. List endpoints decode into ResultList and write endpoints into
 * Result<Any>, whose payload is ignored.
 */
package com.talrovex.video.network.service.identityandinterest

import com.talrovex.video.account.bean.User
import com.talrovex.video.bean.Tag
import com.talrovex.video.bean.identityandinterest.Identity
import com.talrovex.video.network.Result
import com.talrovex.video.network.ResultList
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import rx.Observable

/**
 * Tag and author lists take arbitrary query parameters through a map, so callers choose paging or
 * filters. postInterestFollow sends the follows as one multipart part named data whose body and
 * encoding the caller builds.
 */
interface IdentityAndInterest {

    /**
     * 获取用户身份列表
     */
    @GET("users/identity/list")
    fun getIdentityList(): Observable<ResultList<Identity>>

    /**
     * 设置用户身份
     * @param user_identity_guid 用户身份的guid
     *
     */
    @PUT("users/identity")
    fun updateUserIdentity(@Query("user_identity_guid") user_identity_guid : String) : Observable<Result<Any>>

    /**
     * 获取专题列表
     */
    @GET("tags/interested_tag/list")
    fun getInterestTagList(
        @QueryMap params : HashMap<String,String>) : Observable<ResultList<Tag>>


    /**
     * 获取作者列表
     */
    @GET("users/interested_author/list")
    fun getInterestUserList(@QueryMap data : HashMap<String,String>) : Observable<ResultList<User>>

    /**
     * 设置用户关注的专题和作者
     */
    @POST("entities/interested_follow")
    @Multipart
    fun postInterestFollow(@Part("data") data : RequestBody) : Observable<Result<Any>>
}
