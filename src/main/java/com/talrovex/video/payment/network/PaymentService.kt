/*
 * Declares the Retrofit endpoints for payments. Charge items and reward amounts are fetched by
 * GET, card recharge and order creation are posted as form fields, and purchase and wallet
 * histories take query maps. Each call returns an RxJava Observable of a Result or ResultList
 * wrapper, so no request runs until a caller subscribes.
 */
package com.talrovex.video.payment.network

import androidx.annotation.Keep

import com.talrovex.video.bean.payment.RewardAmount
import com.talrovex.video.bean.pro.GoodsInfo
import com.talrovex.video.bean.pro.Order
import com.talrovex.video.bean.pro.PayOrderInfo
import com.talrovex.video.network.Result
import com.talrovex.video.network.ResultList

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

import rx.Observable

@Keep
interface PaymentService {

    @GET("payment/charge_items")
    fun getPaymentChargeItems(): Observable<ResultList<GoodsInfo>>

    @POST("payment/recharge_balance_by_cardkey")
    @FormUrlEncoded
    fun postCardPass(@FieldMap params: Map<String, String>): Observable<Result<Any>>

    @POST("payment/reward_generate_order")
    @FormUrlEncoded
    fun rewardGenerateOrder(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<Result<PayOrderInfo<Any>>>

    @POST("payment/generate_order")
    @FormUrlEncoded
    fun generateOrder(@FieldMap params: Map<String, String>): Observable<Result<PayOrderInfo<Any>>>

    @GET("payment/purchased_list")
    fun getPurchasedList(@QueryMap params: HashMap<String, String>): Observable<ResultList<Order>>

    @GET("payment/recharge_wallet/list")
    fun getRechargeWalletList(@QueryMap params: Map<String, String>): Observable<ResultList<Order>>

    @GET("payment/reward_amount/list")
    fun getRewardAmountList(): Observable<ResultList<RewardAmount>>
}
