/*
 * Record for one held company; every field is required except investmentamount, and several are
 * typed Any, so they accept any value.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

/**
 * investmentamount defaults to "--" when omitted, but an explicit null is still allowed.
 */
@Keep
data class HoldingCompany(
    val ctype: Any,
    val graphid: Int,
    val id: Int,
    val investmentamount: String? = "--",
    val mainbusiness: String,
    val name: String,
    val participationratio: String,
    val profit: Any,
    val relationship: String,
    val reportmerge: Any,
    val rx1: Any,
    val rx2: Any,
    val updateTime: Any
)
