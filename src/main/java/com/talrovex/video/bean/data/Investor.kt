/*
 * Holds one investor entry, where only the name can be reassigned after construction.
 */
package com.talrovex.video.bean.data

data class Investor(
    var investor_name: String? = null,
    val investor_count: Int = 0,
    val investor_heat: Int = 0,
    val investor_key: String? = null
)
