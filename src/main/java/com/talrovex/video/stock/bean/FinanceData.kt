/*
 * Mutable holder pairing finance reports with YearItem rows and a type string; all three default
 * to null.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep
import com.talrovex.video.stock.market.widget.form.YearItem

@Keep
data class FinanceData(
    var report: List<FinanceReport>? = null,
    var type: String? = null,
    var finance: List<YearItem>? = null
)
