/*
 * Holds a reassignable list of KeyValueItem rows, null until set.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep
import com.talrovex.video.stock.market.widget.form.KeyValueItem

@Keep
data class FinanceSeasonData(
    var finance: List<KeyValueItem>? = null
)
