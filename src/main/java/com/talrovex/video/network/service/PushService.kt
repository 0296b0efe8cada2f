/*
 * Retrofit interface that form-posts a push client id as the cid field. Keep guards it against
 * removal by code shrinking.
 */
package com.talrovex.video.network.service

import androidx.annotation.Keep
import com.talrovex.video.network.Result
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

@Keep
interface PushService {
    @FormUrlEncoded
    @POST("utilities/clientPushCid")
    fun pushCid(@Field("cid") cid: String?): Observable<Result<Any>>
}
