/*
 * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the default locale and time zone; Java calls
 * it through TimeFormatUtil.
 */
@file:JvmName("TimeFormatUtil")

package com.talrovex.video.util

import java.text.SimpleDateFormat

fun formatTime(time: Long): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm").format(time)
}
