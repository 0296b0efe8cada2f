/*
 * Holds one staff record; every field has a default, so it can be built with no arguments.
 */
package com.talrovex.video.stock.bean

import androidx.annotation.Keep

@Keep
data class Staff(
    val graphid: Int = 0,
    val id: Int = 0,
    val logo: Any? = null,
    val name: String? = null,
    val rx1: Any? = null,
    val rx2: Any? = null,
    val stafftypename: String? = null,
    val type: Any? = null,
    val updateTime: Any? = null
)
