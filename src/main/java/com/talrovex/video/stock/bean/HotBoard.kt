/*
 * Pairs two reassignable, non-null Board lists named inflow and pricelimit.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
data class HotBoard(
    var inflow: ArrayList<Board>,
    var pricelimit: ArrayList<Board>
)
