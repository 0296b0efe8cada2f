/*
 * Shows a popup with three snapping wheels for date, hour and minute, so the user can pick a time
 * from at least 15 minutes ahead (rounded up to a 5-minute mark) through the next seven days.
 * Choosing a date rebuilds the hour and minute wheels, and choosing an hour rebuilds the minute
 * wheel, so only times from the start point onward appear on the first day and first hour. The
 * choices are kept as formatted strings. On confirm, the year is looked up for the chosen date,
 * the strings are parsed back into epoch millis, and the result goes to the listener. A shared
 * MainActivity flag is set while the popup exists and cleared when it is dismissed.
 */
package com.talrovex.video.chat.popwindow

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.talrovex.video.activities.MainActivity
import com.talrovex.video.chat.adapter.TimeAdapter
import com.talrovex.video.databinding.PopWindowTimeBinding
import com.talrovex.video.widget.popwindow.share.BasePopWindow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * If listener is null, confirming only dismisses the popup.
 */
class TimePopWindow(context: Context, private val listener: ChooseTimeListener?) :
    BasePopWindow(context) {

    private val binding = PopWindowTimeBinding.inflate(LayoutInflater.from(context))

    /**
     * These hold the displayed text of each wheel's current item, such as "09点" or "20分", not an
     * index. They stay null until the populate methods fill them.
     */
    private var selectedDate: String? = null
    private var selectedHour: String? = null
    private var selectedMinute: String? = null

    // 时间滚轮中的日期列表
    private val dateList = arrayListOf<String>()
    // 时间滚轮中的小时列表
    private val hourList = arrayListOf<String>()
    // 时间滚轮中的分钟列表
    private val minuteList = arrayListOf<String>()

    // 日期对应的年份
    private val dateYearMap = hashMapOf<String, String>()

    /**
     * The lazy adapters and snap helpers are first created by the setupRecycler calls in init.
     */
    private val dateAdapter by lazy { TimeAdapter() }
    private val hourAdapter by lazy { TimeAdapter() }
    private val minuteAdapter by lazy { TimeAdapter() }

    private val dateSnapHelper by lazy { LinearSnapHelper() }
    private val hourSnapHelper by lazy { LinearSnapHelper() }
    private val minuteSnapHelper by lazy { LinearSnapHelper() }

    init {
        MainActivity.isPopWindowShowing = true

        setContentView(binding.root)

        // The start point is now plus 900000 ms (15 minutes). The loop then steps the minute field
        // up to the next multiple of 5; for example, 10:02 becomes 10:17 and then 10:20. It runs
        // at most four times and may roll into the next hour or day. Seconds and milliseconds of
        // the current time are kept.
        var targetTime = System.currentTimeMillis() + 1000 * 60 * 15
        val tempCalendarTime = Calendar.getInstance()
        tempCalendarTime.timeInMillis = targetTime
        while (tempCalendarTime.get(Calendar.MINUTE) % 5 != 0) {
            tempCalendarTime.add(Calendar.MINUTE, 1)
        }
        targetTime = tempCalendarTime.timeInMillis

        // The lists are still empty here. refreshColumns below fills them and calls
        // notifyDataSetChanged.
        setupRecycler(context, binding.date, dateAdapter, dateList, "left", dateSnapHelper)
        setupRecycler(context, binding.hour, hourAdapter, hourList, "center", hourSnapHelper)
        setupRecycler(
            context,
            binding.minute,
            minuteAdapter,
            minuteList,
            "right",
            minuteSnapHelper
        )

        // When a fling settles, the first visible row counts as the selection. A new date rebuilds
        // hours before minutes, because populateMinutes reads the selectedHour that populateHours
        // has just reset.
        binding.date.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisibleIndex =
                        (binding.date.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val nowSelectedDate = dateList[firstVisibleIndex]
                    if (selectedDate != nowSelectedDate) {
                        selectedDate = nowSelectedDate
                        dateAdapter.setSelectedIndex(firstVisibleIndex)
                        populateHours(targetTime)
                        populateMinutes(targetTime)
                    }
                }
            }
        })
        // A changed hour rebuilds only the minute wheel, starting from the same targetTime.
        binding.hour.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisibleIndex =
                        (binding.hour.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val nowSelectedHour = hourList[firstVisibleIndex]
                    if (selectedHour != nowSelectedHour) {
                        selectedHour = nowSelectedHour
                        hourAdapter.setSelectedIndex(firstVisibleIndex)
                        populateMinutes(targetTime)
                    }
                }
            }
        })
        // A minute change affects no other wheel, so it only records the choice and updates the
        // highlight.
        binding.minute.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisibleIndex =
                        (binding.minute.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val nowSelectedMinute = minuteList[firstVisibleIndex]
                    if (selectedMinute != nowSelectedMinute) {
                        selectedMinute = nowSelectedMinute
                        minuteAdapter.setSelectedIndex(firstVisibleIndex)
                    }
                }
            }
        })

        // This runs after the listeners are attached, in the order dates, hours, minutes.
        refreshColumns(targetTime)

        // Cancel and a tap on the background both close the popup without calling the listener.
        binding.firstText.setOnClickListener {
            dismiss()
        }
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.secondText.setOnClickListener {
            // The date text has no year, so the year stored by populateDates is prefixed. This
            // builds a string like "<yyyy>年MM月dd日 HH点mm分" to match the parse pattern.
            val tempYear = dateYearMap[selectedDate]
            val tempDate = SimpleDateFormat("yyyy年MM月dd日 HH点mm分", Locale.CHINA)
                .parse("$tempYear$selectedDate $selectedHour $selectedMinute")

            // The result is epoch millis, read in the device's default time zone.
            val tempTime = tempDate.time

            listener?.clickConfirm(tempTime)
            dismiss()
        }
    }

    /**
     * Each wheel is a vertical list. The snap helper makes every scroll come to rest on a single
     * row.
     */
    private fun setupRecycler(
        context: Context,
        view: RecyclerView,
        adapter: TimeAdapter,
        list: ArrayList<String>,
        align: String,
        snapHelper: LinearSnapHelper
    ) {
        view.layoutManager = LinearLayoutManager(context)
        adapter.updateTimes(list, align)
        view.adapter = adapter
        snapHelper.attachToRecyclerView(view)
    }

    /**
     * The order matters: each step reads the selection that the step before it has just reset to
     * the first item.
     */
    private fun refreshColumns(baseTime: Long) {
        populateDates(baseTime)
        populateHours(baseTime)
        populateMinutes(baseTime)
    }

    /**
     * Builds seven consecutive days starting from baseTime's day. Each "MM月dd日" key maps to its
     * own year, so a week that crosses into a new year still resolves correctly on confirm.
     */
    private fun populateDates(baseTime: Long) {
        dateList.clear()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = baseTime
        val dateFormat = SimpleDateFormat("MM月dd日", Locale.CHINA)
        for (i in 0 until 7) {
            val timeText = dateFormat.format(calendar.timeInMillis)
            dateList.add(timeText)
            // 保存对应的年份
            val date = dateFormat.format(calendar.timeInMillis)
            val year = SimpleDateFormat("yyyy年", Locale.CHINA).format(calendar.timeInMillis)
            dateYearMap[date] = year
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Any rebuild resets the date choice to the first day.
        selectedDate = dateList[0]
        dateAdapter.notifyDataSetChanged()
        dateAdapter.setSelectedIndex(0)
    }

    /**
     * Parsing "MM月dd日" alone gives no useful year, so month and day are copied onto a calendar for
     * the current moment, and it is set to midnight. dayEnd is the midnight that follows.
     */
    private fun populateHours(baseTime: Long) {
        val dateKey = selectedDate ?: return
        val calendar = Calendar.getInstance()
        val dateSdf = SimpleDateFormat("MM月dd日", Locale.CHINA)
        val hourFormat = SimpleDateFormat("HH点", Locale.CHINA)
        hourList.clear()
        dateSdf.parse(dateKey)?.let { parsedDate ->
            val parsedCalendar = Calendar.getInstance()
            parsedCalendar.timeInMillis = parsedDate.time
            val month = parsedCalendar.get(Calendar.MONTH)
            val day = parsedCalendar.get(Calendar.DAY_OF_MONTH)
            val dayStart = Calendar.getInstance().apply {
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
            val dayEnd = Calendar.getInstance().apply {
                timeInMillis = dayStart.timeInMillis
                add(Calendar.DAY_OF_MONTH, 1)
            }
            // On baseTime's own day, hours start at baseTime's hour; on other days they start at
            // 00. With a start of 10:20, today lists 10 to 23 (14 rows) and later days list 00 to
            // 23 (24 rows).
            val temBaseTime = if (dateSdf.format(baseTime) == dateKey) baseTime else dayStart.timeInMillis
            calendar.timeInMillis = temBaseTime
            // The do-while puts at least one hour in the list. Only the hour is formatted, so any
            // minute offset carried from baseTime is not shown.
            do {
                hourList.add(hourFormat.format(calendar.timeInMillis))
                calendar.add(Calendar.HOUR_OF_DAY, 1)
            } while (calendar.timeInMillis < dayEnd.timeInMillis)
            selectedHour = hourList[0]
            hourAdapter.notifyDataSetChanged()
            hourAdapter.setSelectedIndex(0)
            // Scrolling to the top makes the first visible row match selectedHour at index 0.
            binding.hour.scrollToPosition(0)
        }
    }

    /**
     * This works like populateHours but for one hour, in 5-minute steps. If the chosen date and
     * hour are baseTime's, the list starts at baseTime's minute; otherwise it starts at 00. With a
     * start of 10:20 in hour 10, it gives 20 to 55 (8 rows); any other hour gives 00 to 55 (12
     * rows).
     */
    private fun populateMinutes(baseTime: Long) {
        val selectedDate = this.selectedDate ?: return
        val selectedHour = this.selectedHour ?: return
        val calendar = Calendar.getInstance()
        val hourSdf = SimpleDateFormat("MM月dd日 HH点", Locale.CHINA)
        val minuteFormat = SimpleDateFormat("mm分", Locale.CHINA)
        minuteList.clear()
        hourSdf.parse("$selectedDate $selectedHour")?.let { parsedDate ->
            val parsedCalendar = Calendar.getInstance()
            parsedCalendar.timeInMillis = parsedDate.time
            val month = parsedCalendar.get(Calendar.MONTH)
            val day = parsedCalendar.get(Calendar.DAY_OF_MONTH)
            val hour = parsedCalendar.get(Calendar.HOUR_OF_DAY)
            val hourStart = Calendar.getInstance().apply {
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
            val hourEnd = Calendar.getInstance().apply {
                timeInMillis = hourStart.timeInMillis
                add(Calendar.HOUR_OF_DAY, 1)
            }
            // Compares the formatted "MM月dd日 HH点" text to decide whether the chosen hour is
            // baseTime's hour.
            val temBaseTime = if (hourSdf.format(baseTime) == "$selectedDate $selectedHour") baseTime else hourStart.timeInMillis
            calendar.timeInMillis = temBaseTime
            while (calendar.timeInMillis < hourEnd.timeInMillis) {
                minuteList.add(minuteFormat.format(calendar.timeInMillis))
                calendar.add(Calendar.MINUTE, 5)
            }
            selectedMinute = minuteList[0]
            minuteAdapter.notifyDataSetChanged()
            minuteAdapter.setSelectedIndex(0)
            binding.minute.scrollToPosition(0)
        }
    }

    /**
     * Clears the flag that init set, once the base class has handled the dismiss.
     */
    override fun onChildDismiss() {
        super.onChildDismiss()
        MainActivity.isPopWindowShowing = false
    }

    /**
     * Receives the confirmed time as epoch millis from the confirm button handler.
     */
    interface ChooseTimeListener {
        fun clickConfirm(day: Long?)
    }
}
