/*
 * Immutable holder record; every field has a default, so no-argument construction works.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

/**
 * Any?-typed fields hold unchecked values that callers must type-check before use.
 */
@Keep
data class StockHolder(
    val alias: Any? = null,
    val capital: Any? = null,
    val graphid: Int = 0,
    val id: Int = 0,
    val logo: String? = null,
    val name: String? = null,
    val num: Any? = null,
    val rate: Any? = null,
    val rx1: Any? = null,
    val rx2: Any? = null,
    val type: Any? = null,
    val updateTime: Any? = null
)
