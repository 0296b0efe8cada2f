/*
 * Mutable Stock detail, Board list and type, all null until assigned.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
data class StockInfo(
    var plate: List<Board>? = null,
    var detail: Stock? = null,
    var type: String? = null
)
