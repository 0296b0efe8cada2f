package com.talrovex.video.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting. Times passed in are epoch milliseconds unless the name says
 * seconds; everything is shown in the device time zone.
 */
public class DateTimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static final String[] ENGLISH_MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final String[] CHINESE_WEEKDAYS = {"星期日", "星期一", "星期二", "星期三",
            "星期四", "星期五", "星期六"};
    private static final String[] ENGLISH_WEEKDAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Publish times relative to now: under a minute (or in the future) "刚刚", then "N分钟前",
     * "N小时前", "N天前" up to a week, and the date "yyyy-MM-dd" after that.
     */
    public static String formatRelativeTime(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return formatDashDate(time);
    }

    /**
     * A length in seconds as "mm:ss", or "h:mm:ss" from one hour on: 185 gives "03:05", 3725
     * gives "1:02:05". Negative lengths show as "00:00".
     */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    public static String formatDuration(int seconds) {
        return formatDuration((long) seconds);
    }

    /**
     * Seconds given as text; text that is not a number is shown as "00:00".
     */
    public static String formatDuration(String seconds) {
        try {
            return formatDuration((long) Double.parseDouble(seconds.trim()));
        } catch (Exception e) {
            return formatDuration(0L);
        }
    }

    public static String formatDashDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String formatIsoDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String formatDotDate(long time) {
        return format("yyyy.MM.dd", time);
    }

    public static String formatSlashDate(long time) {
        return format("yyyy/MM/dd", time);
    }

    public static String formatChineseDate(long time) {
        return format("yyyy年MM月dd日", time);
    }

    public static String formatChineseMonthDay(long time) {
        return format("M月d日", time);
    }

    public static String formatMonthDay(long time) {
        return format("MM-dd", time);
    }

    public static String formatMonthDayTime(long time) {
        return format("MM-dd HH:mm", time);
    }

    public static String formatTime(long time) {
        return format("MM-dd HH:mm", time);
    }

    public static String formatHourMinute(long time) {
        return format("HH:mm", time);
    }

    public static String formatDateMinute(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String formatNowMinute() {
        return formatDateMinute(System.currentTimeMillis());
    }

    /**
     * English month and day, e.g. "Mar 05".
     */
    public static String formatEnglishMonthDay(long time) {
        Calendar calendar = getCalendar(time);
        return getEnglishMonthAbbr(calendar.get(Calendar.MONTH) + 1)
                + String.format(Locale.US, " %02d", calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The weekday in Chinese, e.g. "星期一".
     */
    public static String formatWeekdayName(long time) {
        return CHINESE_WEEKDAYS[getCalendar(time).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The English weekday ("Mon") of a date given as text in a form parseDate reads; "" when the
     * text is not such a date.
     */
    public static String formatWeekdayOfString(String date) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return "";
        }
        return ENGLISH_WEEKDAYS[getCalendar(parsed.getTime()).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Month 1 to 12 as "Jan" to "Dec"; "" for any other number.
     */
    public static String getEnglishMonthAbbr(int month) {
        return month >= 1 && month <= 12 ? ENGLISH_MONTHS[month - 1] : "";
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; null for anything else.
     */
    public static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.CHINA);
                parser.setLenient(false);
                return parser.parse(date.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static Calendar getCalendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Seconds at the local midnight that starts the day of the given time in seconds.
     */
    public static long getDayStartSeconds(long seconds) {
        return toDayStartSeconds(new Date(seconds * 1000));
    }

    public static long toDayStartSeconds(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Start of the day 29 days before today, in seconds, as text: with today, a 30-day window.
     */
    public static String getTodayMinus29DaysSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -29);
        return String.valueOf(toDayStartSeconds(calendar.getTime()));
    }

    /**
     * This moment 29 days ago, in seconds, as text.
     */
    public static String getTimestampMinus29Days() {
        return String.valueOf((System.currentTimeMillis() - 29 * DAY) / 1000);
    }

    /**
     * Token header for the pro service: the current time in seconds, Base64-encoded.
     */
    public static String encodeCurrentTimestamp() {
        return encode(String.valueOf(currentTimeSeconds()));
    }

    /**
     * Token header for the data-variation request: today's date "yyyy-MM-dd", Base64-encoded.
     */
    public static String getDataVariationDate() {
        return encode(formatDashDate(System.currentTimeMillis()));
    }

    /**
     * True when the time of day now lies from startHour:startMinute up to, not including,
     * endHour:endMinute.
     */
    public static boolean isInTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return minutes >= startHour * 60 + startMinute && minutes < endHour * 60 + endMinute;
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
