/*
 * Immutable record whose five fields are nullable strings defaulting to null, so any of them may
 * be absent.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
data class FinanceReport(
    val all: String? = null,
    val date: String? = null,
    val first: String? = null,
    val half: String? = null,
    val three: String? = null
)
