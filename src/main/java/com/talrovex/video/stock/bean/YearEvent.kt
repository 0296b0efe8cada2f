/*
 * Wraps one reassignable integer position in a data class kept from code shrinking.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
data class YearEvent(
    var position: Int
)
