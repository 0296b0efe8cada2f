/*
 * Response base that decodes a UTF-8 body and hands JSON objects to the subclass's handleJson,
 * recording any failure through the inherited first-error-wins setError. The last parsed object is
 * kept so toString can print it.
 */
package com.zhuge.analysis.deepshare.server;

import com.zhuge.analysis.deepshare.ZhugeLog;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class ServerHttpRespJsonMessage extends ServerHttpRespMessage {
    private JSONObject json = null;

    public abstract void handleJson(JSONObject j) throws JSONException;

    public ServerHttpRespJsonMessage(ServerHttpRequest request) {
        super(request);
    }

    @Override
    public void onResponse(byte[] data) {
        // A response already marked failed is not parsed again.
        if (!isSuccess()) {
            return;
        }
        if (data == null) {
            String message = "Cannot access server. Please check your network connectivity.";
            setError(message);
            return;
        }
        String errorString = null;
        try {
            // An empty body returns with no error; the finally block then passes null, which
            // leaves the state unchanged.
            if (data.length == 0) {
                // Empty responses may be valid...
                return;
            }
            String s = new String(data, "UTF-8");
            // If raw data is requested, then do not try to parse as JSON.
            if (isRaw()) {
                // In raw mode the body text itself is stored as the error, so afterwards isSuccess
                // is false and getError returns the body.
                errorString = s;
                return;
            }
            // Only a JSON object is handed on; any other value is replaced by an empty object.
            Object o = new JSONTokener(s).nextValue();
            if (o != null && o instanceof JSONObject) {
                JSONObject js = (JSONObject) o;
                json = js;
                handleJson(js);
            } else {
                // Example: the body "[1]" tokenizes to a JSONArray, so handleJson gets {} and json
                // stays null.
                handleJson(new JSONObject());
            }
        } catch (JSONException e) {
            ZhugeLog.error("ServerHttpRespJsonMessage", e.toString());
            errorString = "Server communication error. Please retry it later.";
        } catch (UnsupportedEncodingException e) {
            ZhugeLog.error("ServerHttpRespJsonMessage", e.toString());
            errorString = "Server communication error. Please retry it later.";
        } finally {
            setError(errorString);
        }
    }

    @Override
    public String toString() {
        if (json != null) {
            return json.toString();
        }
        return super.toString();
    }

}
