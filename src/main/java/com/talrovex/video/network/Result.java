package com.talrovex.video.network;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Envelope of every answer of the app's server:
 * {"resultData": ..., "cursor": {"offset": 0, "limit": 10, "total": 25}, "success": 1,
 * "result": "ok", "actions": {"wealth_pop": [...]}}; only resultData is always there. Paging
 * figures come from the cursor object.
 */
public class Result<T> {

    public T resultData;

    private int success;

    private String result;

    /**
     * Kept as Gson reads it (a map), or as set through setCursor.
     */
    private Object cursor;

    private Action actions;

    /**
     * Set by CustomGsonConverterFactory when the data is missing or "{}"; ResultFunc drops such
     * results.
     */
    public boolean isError;

    public T getResultData() {
        return resultData;
    }

    public void setResultData(T resultData) {
        this.resultData = resultData;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * The cursor as a JSONObject, or null when the answer has none.
     */
    public JSONObject getCursor() {
        if (cursor instanceof JSONObject) {
            return (JSONObject) cursor;
        }
        if (cursor instanceof Map) {
            return new JSONObject((Map<?, ?>) cursor);
        }
        return null;
    }

    public void setCursor(JSONObject cursor) {
        this.cursor = cursor;
    }

    public int getOffset() {
        return cursorInt("offset");
    }

    public int getLimit() {
        return cursorInt("limit");
    }

    /**
     * Total number of items on the server; 0 when the cursor does not say.
     */
    public int getTotal() {
        return cursorInt("total");
    }

    /**
     * The wealth pops of this answer, or null when there are none.
     */
    public List<WealthPop> getActions() {
        return actions == null ? null : actions.getWealthPops();
    }

    private int cursorInt(String key) {
        JSONObject json = getCursor();
        return json == null ? 0 : json.optInt(key, 0);
    }
}
