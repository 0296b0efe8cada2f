/*
 * Builds chat display text and starts round-table screens. Date and time strings use fixed
 * patterns in the device's default time zone. The span builders join usernames and turn the first
 * character into a centered VIP icon. The two navigation helpers each fire one ChatService request
 * and open a screen from the subscriber callback, so navigation happens only after the response
 * arrives.
 */
package com.talrovex.video.chat.format

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import com.talrovex.video.R
import com.talrovex.video.account.bean.User
import com.talrovex.video.chat.bean.ChatGroup
import com.talrovex.video.chat.network.ChatService
import com.talrovex.video.chat.widget.CenteredImageSpan
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

object ChatTextUtils {
    /**
     * Whole-date strings that include the year are compared, so the same day in another year falls
     * through to the month-day form. For example, if today is 1 March, a timestamp on the last day
     * of February matches the yesterday label.
     */
    fun formatDayLabel(timeStart: Long): String {
        val monthDayFormat = SimpleDateFormat("MM月dd日", Locale.CHINA)
        val yearMonthDayFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val today = yearMonthDayFormat.format(calendar.timeInMillis)
        // Going back one day and then forward two yields tomorrow, and Calendar rolls across month
        // and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val yesterday = yearMonthDayFormat.format(calendar.timeInMillis)
        calendar.add(Calendar.DAY_OF_MONTH, 2)
        val tomorrow = yearMonthDayFormat.format(calendar.timeInMillis)
        val title: String
        title = when {
            yearMonthDayFormat.format(timeStart) == today -> "今天"
            yearMonthDayFormat.format(timeStart) == yesterday -> "昨天"
            yearMonthDayFormat.format(timeStart) == tomorrow -> "明天"
            else -> {
                // The month-day fallback leaves out the year.
                val monthDay = monthDayFormat.format(timeStart)
                monthDay
            }
        }
        return title
    }

    /**
     * Skips empty usernames and joins the rest with the spaced bar. For example, A, empty and B
     * give "  A  |  B".
     */
    fun buildUsernameSpan(context: Context, users: List<User>?): SpannableStringBuilder {
        var nickname = SpannableStringBuilder()
        if (users != null && users.isNotEmpty()) {
            for (i in users.indices) {
                val user = users[i]
                if (!TextUtils.isEmpty(user?.username)) {
                    if (nickname.isNotEmpty()) nickname.append("  |  ")
                    nickname.append(user?.username)
                }
            }
        }
        var text = nickname.toString()
        // Only non-empty text gets the two-space prefix, and the icon span then covers the first
        // space at index 0. With no names, an empty builder with no span is returned.
        if (!TextUtils.isEmpty(text)) {
            text = "  $text"
            nickname = SpannableStringBuilder(text)
            nickname.setSpan(CenteredImageSpan(context, R.mipmap.image_vip, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return nickname
    }

    /**
     * The host list must have at least one element, or the index lookup throws. The host always
     * comes first, and every guest name is preceded by the separator.
     */
    fun buildHostGuestSpan(context: Context, host: List<User>, users: List<User>?): SpannableStringBuilder {
        val nickname = SpannableStringBuilder()
        nickname.append("  ")
        nickname.append(host[0].username)

        if (users != null && users.isNotEmpty()) {
            for (i in users.indices) {
                val user = users[i]
                if (!TextUtils.isEmpty(user?.username)) {
                    nickname.append("  |  ")
                    nickname.append(user?.username)
                }
            }
        }
        nickname.setSpan(CenteredImageSpan(context, R.mipmap.image_vip, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return nickname
    }

    /**
     * A null guid sends no request.
     */
    fun enterRoundTable(guid: String?, context: Context?, source: String?) {
        guid?.let {
            val fields = HashMap<String, Any?>()
            // Only the live status and channel id fields are requested.
            fields["fields"] = "live_status;channel_id"
            Api.createRX(ChatService::class.java).getRoundTableDetail(it, fields)
                    .subscribe(object : BaseSubscriber<Result<ChatGroup>>() {
                        override fun onLoadError(message: String?, errorDetail: String?, json: JSONObject?): Boolean {
                            // This exact server message opens the detail screen by guid instead,
                            // and returning true keeps the base error handling from running.
                            if ("round table is end" == message) {
                                ChatGroup.Companion.startRoundTableDetailByGuid(context, it, source)
                                return true
                            }
                            return super.onLoadError(message, errorDetail, json)
                        }

                        override fun onNext(t: Result<ChatGroup>) {
                            super.onNext(t)
                            val resultData = t.resultData
                            // A null context drops the response without navigating.
                            context?.apply {
                                ChatGroup.Companion.startRoundTable(this, resultData, source)
                            }
                        }
                    })
        }
    }

    /**
     * 24-hour hours and minutes, for example "09:05".
     */
    fun formatTime(timeStart: Long): String {
        val format = SimpleDateFormat("HH:mm", Locale.CHINA)
        return format.format(timeStart)
    }

    /**
     * Nothing is requested when the context is null. The living round table opens only after the
     * quit request succeeds. Errors take the base subscriber's handling and open no screen.
     */
    fun quitGroupChat(chatGroup: ChatGroup, context: Context?, source: String?) {
        context?.let {
            Api.createRX(ChatService::class.java).quitOtherDevice()
                    .subscribe(object : BaseSubscriber<Result<Any>>() {
                        override fun onNext(result: Result<Any>?) {
                            super.onNext(result)
                            ChatGroup.Companion.startLivingRoundTable(it, chatGroup, source)
                        }
                    })
        }
    }
}
