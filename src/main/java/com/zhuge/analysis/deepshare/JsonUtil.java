/*
 * Turns a string into a JSONObject, first as plain JSON and, failing that, after decoding its
 * bytes with Base64Util; cache and timestamp are shared public static state.
 */
package com.zhuge.analysis.deepshare;

import android.text.TextUtils;

import com.zhuge.analysis.listeners.codec.Base64Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    public static JSONArray cache = null;
    public static long timestamp = 0;

    public static JSONObject parseJson(String jsonStr) {
        // Null or empty input gives an empty object, and so does input that fails both parses, so
        // callers never receive null.
        if(TextUtils.isEmpty(jsonStr))
            return new JSONObject();
        try {
            return new JSONObject(jsonStr);
        } catch (JSONException e) {
            // not plain JSON; decode it and try again below
        }
        byte[] bytes = Base64Util.decode(jsonStr.getBytes(), 2);
        try {
            return new JSONObject(new String(bytes));
        } catch (JSONException e) {
            ZhugeLog.error("Util", ZhugeLog.getStackTrace(e));
        }
        return new JSONObject();
    }
    public static void reset() {
        cache = new JSONArray();
        new JSONArray();
        new JSONArray();
    }
}
