/*
 * Sends tagged messages to logcat and, while file logging is on, also appends each one as a line
 * to a per-day text file. The debug, error and info methods pass a fixed level letter into log.
 * log checks the static enabled switch and picks the logcat call from that letter and the logLevel
 * filter. It then hands the same message to writeToFile. Every caller shares this one static
 * configuration.
 */
package com.talrovex.video.util;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A logger that writes to logcat when <code>enabled = true</code> is set and,
 * if file logging is on, appends each message to a daily log file.
 */
public class AppLogger {
    private static Boolean enabled = Boolean.TRUE;
    private static Boolean fileLogging = enabled;
    private static char logLevel = 'v';
    private static String logDir = "/sdcard/";
    private static String logFileName = "diantvLog.txt";
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static void debug(String tag, String msg) {
        log(tag, msg, 'd');
    }

    public static void error(String tag, String msg) {
        log(tag, msg, 'e');
    }

    public static void info(String tag, String msg) {
        log(tag, msg, 'i');
    }

    private static void log(String tag, String msg, char level) {
        if (enabled) {
            // A level and filter pair that matches no branch, such as 'e' under logLevel 'd',
            // falls through to Log.v rather than being dropped.
            if ('e' == level && ('e' == logLevel || 'v' == logLevel)) {
                Log.e(tag, msg);
            } else if ('w' == level && ('w' == logLevel || 'v' == logLevel)) {
                Log.w(tag, msg);
            } else if ('d' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.d(tag, msg);
            } else if ('i' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.i(tag, msg);
            } else {
                Log.v(tag, msg);
            }

            if (fileLogging)
                writeToFile(String.valueOf(level), tag, msg);
        }
    }

    // write log to file
    private static synchronized void writeToFile(String logType, String tag, String text) {
        // The method is synchronized so that concurrent lines do not interleave and two threads
        // never use the shared SimpleDateFormat instances at once.
        Date nowTime = new Date();
        String date = dateFormat.format(nowTime);
        String dateTime = timeFormat.format(nowTime);
        // Prefixing the date to the file name starts a new file each calendar day.
        String fileName = date + logFileName;
        String log = dateTime + "    " + logType + "    " + tag + "    " + text;
        File file = new File(logDir, fileName);

        // Append mode keeps earlier lines, and both writers are opened and closed again for every
        // message.
        try (FileWriter fileWriter = new FileWriter(file, true);
             BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
            bufferedWriter.write(log);
            bufferedWriter.newLine();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
