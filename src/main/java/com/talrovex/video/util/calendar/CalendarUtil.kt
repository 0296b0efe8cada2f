package com.talrovex.video.util.calendar

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import java.util.TimeZone

/**
 * Adds, lists and deletes events of the system calendar through its content provider (needs the
 * READ/WRITE_CALENDAR permissions). The first calendar of the device is used.
 */
object CalendarUtil {

    /**
     * Id of the device's first calendar, or -1 when there is none or it cannot be read.
     */
    @JvmStatic
    fun getCalendarId(context: Context?): Long {
        val resolver = context?.contentResolver ?: return -1
        return try {
            resolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else -1L } ?: -1L
        } catch (e: SecurityException) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Stores the event, with its reminder, in the first calendar. Returns 0 on success, -1 when
     * there is no calendar, -2 when the provider refused the event or its reminder.
     */
    @JvmStatic
    fun addEvent(context: Context?, event: CalendarEvent): Int {
        val calendarId = getCalendarId(context)
        if (context == null || calendarId < 0) return -1
        val resolver = context.contentResolver
        return try {
            val values = ContentValues()
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId)
            values.put(CalendarContract.Events.TITLE, event.title)
            values.put(CalendarContract.Events.DESCRIPTION, event.description)
            values.put(CalendarContract.Events.EVENT_LOCATION, event.eventLocation)
            values.put(CalendarContract.Events.DTSTART, event.startTime)
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            values.put(CalendarContract.Events.HAS_ALARM, 1)
            if (!event.rRule.isNullOrEmpty()) {
                values.put(CalendarContract.Events.RRULE, event.rRule)
                values.put(CalendarContract.Events.DURATION, "P" + (event.endTime - event.startTime) / 1000 + "S")
            } else {
                values.put(CalendarContract.Events.DTEND, event.endTime)
            }
            val uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values) ?: return -2
            event.id = ContentUris.parseId(uri)
            val reminder = ContentValues()
            reminder.put(CalendarContract.Reminders.EVENT_ID, event.id)
            reminder.put(CalendarContract.Reminders.MINUTES, event.reminderMinutes)
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            if (resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) -2 else 0
        } catch (e: SecurityException) {
            e.printStackTrace()
            -2
        }
    }

    /**
     * The events of the calendar; empty when it cannot be read.
     */
    @JvmStatic
    fun getEvents(context: Context?, calendarId: Long): List<CalendarEvent> {
        val resolver = context?.contentResolver ?: return emptyList()
        val projection = arrayOf(
            CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND,
            CalendarContract.Events.RRULE
        )
        val events = ArrayList<CalendarEvent>()
        try {
            resolver.query(
                CalendarContract.Events.CONTENT_URI, projection,
                CalendarContract.Events.CALENDAR_ID + " = ?", arrayOf(calendarId.toString()), null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    events.add(
                        CalendarEvent(
                            cursor.getString(1), cursor.getString(2), cursor.getString(3),
                            cursor.getLong(4), cursor.getLong(5), 0, cursor.getString(6), cursor.getLong(0)
                        )
                    )
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        return events
    }

    /**
     * Deletes the event; the number of events deleted (0 or 1).
     */
    @JvmStatic
    fun deleteEvent(context: Context?, eventId: Long): Int {
        val resolver = context?.contentResolver ?: return 0
        return try {
            resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null)
        } catch (e: SecurityException) {
            e.printStackTrace()
            0
        }
    }
}
