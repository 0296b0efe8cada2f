/*
 * Mutable news entry whose title, url and time start null until assigned.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
data class StockNews(
    var title: String? = null,
    var url: String? = null,
    var time: String? = null
)
