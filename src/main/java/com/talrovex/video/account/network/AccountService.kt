/*
 * Retrofit service with one GET call that fetches country codes as an RxJava Observable of a
 * Result.
 */
package com.talrovex.video.account.network

import androidx.annotation.Keep

import com.talrovex.video.account.bean.CountryCodeAll
import com.talrovex.video.network.Result

import retrofit2.http.GET

import rx.Observable

@Keep
interface AccountService {
    @GET("utilities/country_code")
    fun getCountryCode(): Observable<Result<CountryCodeAll>>
}
