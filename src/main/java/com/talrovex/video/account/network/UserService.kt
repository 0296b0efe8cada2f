/*
 * Retrofit endpoints that post user information and read one user's public or private profile.
 * Each call returns an RxJava Observable of the shared Result wrapper.
 */
package com.talrovex.video.account.network

import androidx.annotation.Keep

import com.google.gson.internal.LinkedTreeMap
import com.talrovex.video.account.bean.User
import com.talrovex.video.network.Result

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

@Keep
interface UserService {

    @POST("users/information")
    fun postUserInformation(@Body body: RequestBody): Observable<Result<LinkedTreeMap<String, String>>>

    @GET("users/{user_guid}")
    fun getUserPublicInfo(@Path("user_guid") userId: String, @Query("fields") field: String): Observable<Result<User>>

    /**
     * This overload adds an avatar_size query. Retrofit treats each Kotlin overload as its own
     * method, so both calls hit the same users path.
     */
    @GET("users/{user_guid}")
    fun getUserPublicInfo(@Path("user_guid") userId: String, @Query("fields") fields: String, @Query("avatar_size") type: String): Observable<Result<User>>

    /**
     * The path takes a key under the user_unique_key segment and ends in /info, unlike the public
     * lookups, which use the user guid alone.
     */
    @GET("users/{user_unique_key}/info")
    fun getUserPrivateInfo(@Path("user_unique_key") userId: String, @Query("fields") field: String): Observable<Result<User>>

}
