/*
 * Immutable index quote snapshot: prices, rates and amounts are nullable strings, so callers parse
 * them before doing arithmetic.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

/**
 * The down, flat and up counts default to 0, so absence reads as zero, not null.
 */
@Keep
data class StockIndex(
    val code: String? = null,
    val down: Int = 0,
    val stockcode: String? = null,
    val flat: Int = 0,
    val hexmFloatPrice: String? = null,
    val hexmFloatRate: String? = null,
    val maxPrice52: String? = null,
    val minPrice52: String? = null,
    val name: String? = null,
    val nowPrice: String? = null,
    val openPrice: String? = null,
    val swing: String? = null,
    val tmaxprice: String? = null,
    val tminprice: String? = null,
    val tradeAmount: String? = null,
    val tradeAmountA: String? = null,
    val tradeNumA: String? = null,
    val up: Int = 0,
    val yesterdayClosedPrice: String? = null
)
