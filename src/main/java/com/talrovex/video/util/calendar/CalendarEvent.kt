package com.talrovex.video.util.calendar

/**
 * One event of the system calendar. Times are epoch milliseconds; reminderMinutes is how long
 * before the start the reminder fires; rRule is an optional RFC 5545 repeat rule. id is the
 * calendar provider's event id (0 before the event is stored).
 */
data class CalendarEvent(
    val title: String?,
    val description: String?,
    val eventLocation: String?,
    val startTime: Long,
    val endTime: Long,
    val reminderMinutes: Int,
    val rRule: String?,
    var id: Long = 0
)
