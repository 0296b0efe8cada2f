/*
 * Pretty-prints a JSON object or array body with four-space indentation and logs it at debug
 * level, one boxed line per log call. The header goes first, and border lines from BorderPrinter
 * go above and below. Bodies that are not JSON are logged as given.
 */
package com.talrovex.video.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json日志格式器
 */
public class JsonLogger {

    public static void printJson(String TAG, String bodyStr, String header) {
        String message;
        try {
            // Only the first character is checked, so a body with leading whitespace falls to the
            // raw branch; a null body throws NullPointerException, which the JSONException catch
            // does not handle.
            if (bodyStr.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(bodyStr);
                message = jsonObject.toString(4);
            } else if (bodyStr.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(bodyStr);
                message = jsonArray.toString(4);
            } else {
                message = bodyStr;
            }
        } catch (JSONException e) {
            // Malformed JSON is logged unformatted rather than dropped.
            message = bodyStr;
        }
        BorderPrinter.printLine(TAG, true);
        message = header + LogUtils.LINE_SEPARATOR + message;
        // split treats the separator as a regex; with "\n" each indented JSON line becomes its own
        // log entry.
        String[] lines = message.split(LogUtils.LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(TAG, "║ " + line);
        }
        BorderPrinter.printLine(TAG, false);
    }

}
