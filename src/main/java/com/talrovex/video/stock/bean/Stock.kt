/*
 * Holds one record of string and numeric values that Gson maps to and from JSON by field name,
 * plus one flag kept only in memory.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
data class Stock(
        @Expose var flowvalue: String? = null,
        @Expose var fvaluep: String? = null,
        @Expose var graphid: Int = 0,
        @Expose var hexmCurprice: String? = null,
        @Expose var hexmFloatPrice: String? = null,
        @Expose var hexmFloatRate: String? = null,
        @Expose var id: Int = 0,
        @Expose var netMainInflow: Float? = null,
        @Expose var netMainOutflow: Float? = null,
        @Expose var netRetailInflow: Float? = null,
        @Expose var netRetailOutflow: Float? = null,
        @Expose var pprice: Float? = null,
        @Expose var rx1: Any? = null,
        @Expose var rx2: Any? = null,
        @Expose var stockcode: String? = null,
        @Expose var stockname: String? = null,
        @Expose var stocktype: String? = null,
        @Expose var tamount: String? = "--",
        @Expose var tamounttotal: String? = "--",
        @Expose var tchange: String? = null,
        @Expose var thighprice: Float? = null,
        @Expose var timeshow: String? = null,
        @Expose var tlowprice: Float? = null,
        @Expose var tmaxprice: Float? = null,
        @Expose var tminprice: Float? = null,
        @Expose var topenprice: Float? = null,
        @Expose var trange: String? = null,
        @Expose var tvalue: String? = null,
        @Expose var tvaluep: String? = null,
        @Expose var update_time: Any? = null,
        @Expose var code: String? = null,
        @Expose var number: String? = null) {
    var isCurrentUserFollowing: Boolean = false
}
