/*
 * Carries one mutable position; reassigning it changes equals and hashCode results.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
data class SeasonEvent(var position: Int)
