/*
 * Holds RTC authorization values; every field is required and immutable once built.
 */
package com.talrovex.video.chat.bean

import androidx.annotation.Keep

@Keep
data class RtcAuthInfo(
        val appid: String,
        val gslb: List<String>,
        val nonce: String,
        val timestamp: Int,
        val token: String,
        val user_id: String
)
