package com.talrovex.video.util

/**
 * Date helpers of the data and words screens, on DateTimeUtils's formats.
 */
object TimeUtil {

    /**
     * The "after" bound of the 30-day hot lists: start of the day 29 days ago, in seconds.
     */
    @JvmStatic
    fun getMonthAgo2(): String = DateTimeUtils.getTodayMinus29DaysSeconds()

    /**
     * The day of a time in milliseconds, "yyyy.MM.dd", as the words timeline groups by.
     */
    @JvmStatic
    fun timeDay(time: Long): String = DateTimeUtils.formatDotDate(time)
}
