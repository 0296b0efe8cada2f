/*
 * Process-wide mutable state held in a companion object: a stock, its finance data, a year list
 * and a four-entry season list, each list with an index.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
class FinanceDataHolder {
    companion object {
        var dataHolder: FinanceData? = null
        var stock: Stock? = null
        var years: MutableList<String> = ArrayList()
        /**
         * Index into years; it starts at 0 even while years is empty.
         */
        var yearPosition = 0
        var seasons: List<String> = arrayListOf("一季报", "中报", "三季报", "年报")
        var seasonPosition = 0

    }
}
