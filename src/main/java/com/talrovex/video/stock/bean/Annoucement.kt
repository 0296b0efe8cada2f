/*
 * Holds one stock announcement as a @Keep data class, so shrinking keeps its names; every property
 * defaults to null or 0.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
data class Annoucement(
    val companyname: String? = null,
    val graphid: Int = 0,
    val id: Int? = null,
    val link: String? = null,
    val name: Any? = null,
    val oid: Int = 0,
    val rex2: Any? = null,
    val rx1: Any? = null,
    val stockCode: String? = null,
    val stockName: String? = null,
    val time: String? = null,
    val title: String? = null,
    val updateTime: String? = null,
    val uuid: Any? = null
)
