package com.talrovex.video.util;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers for the loosely typed parts of server answers (Gson maps and lists).
 *
 * Images arrive as an object keyed by size, each key holding an array of pictures:
 * {"390_267": [{"url": "...", "width": 390, "height": 267}]}.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The object as a JSONObject: a JSONObject is returned as is, a map or bean is converted,
     * and a JSON text is parsed. Anything that is not a JSON object gives an empty JSONObject.
     */
    public static JSONObject toJsonObject(Object object) {
        if (object instanceof JSONObject) {
            return (JSONObject) object;
        }
        try {
            if (object instanceof Map) {
                return new JSONObject((Map<?, ?>) object);
            }
            if (object instanceof String) {
                return new JSONObject((String) object);
            }
            if (object != null) {
                return new JSONObject(GSON.toJson(object));
            }
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * The object as a JSONArray, like toJsonObject; anything that is not a JSON array gives an
     * empty JSONArray.
     */
    public static JSONArray toJsonArray(Object object) {
        if (object instanceof JSONArray) {
            return (JSONArray) object;
        }
        try {
            if (object instanceof List) {
                return new JSONArray((List<?>) object);
            }
            if (object instanceof String) {
                return new JSONArray((String) object);
            }
            if (object != null) {
                return new JSONArray(GSON.toJson(object));
            }
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
        }
        return new JSONArray();
    }

    /**
     * The value as text: a string as is, an image object as its first picture's url, anything
     * else through String.valueOf; null stays null.
     */
    public static String asString(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof CharSequence) {
            return object.toString();
        }
        if (object instanceof Map || object instanceof JSONObject) {
            return getFirstImageUrl(object);
        }
        return String.valueOf(object);
    }

    /**
     * The first size key of an image object, e.g. "390_267"; "" when there is none.
     */
    public static String getFirstKey(Object image) {
        Iterator<String> keys = toJsonObject(image).keys();
        return keys.hasNext() ? keys.next() : "";
    }

    /**
     * Url of the first picture of the first size; "" when there is none.
     */
    public static String getFirstImageUrl(Object image) {
        if (image instanceof String && !((String) image).trim().startsWith("{")) {
            return (String) image;
        }
        return pictureUrl(firstPicture(image));
    }

    /**
     * Url of the first picture stored under the given size key; "" when that size is absent.
     */
    public static String getImageUrlByKey(Object image, String key) {
        return pictureUrl(firstItem(toJsonObject(image).opt(key)));
    }

    public static int getFirstArrayItemWidth(Object image) {
        Object picture = firstPicture(image);
        return picture instanceof JSONObject ? ((JSONObject) picture).optInt("width", 0) : 0;
    }

    public static int getFirstArrayItemHeight(Object image) {
        Object picture = firstPicture(image);
        return picture instanceof JSONObject ? ((JSONObject) picture).optInt("height", 0) : 0;
    }

    private static Object firstPicture(Object image) {
        JSONObject json = toJsonObject(image);
        Iterator<String> keys = json.keys();
        return keys.hasNext() ? firstItem(json.opt(keys.next())) : null;
    }

    private static Object firstItem(Object value) {
        if (value instanceof JSONArray) {
            return ((JSONArray) value).opt(0);
        }
        return value;
    }

    private static String pictureUrl(Object picture) {
        if (picture instanceof JSONObject) {
            return ((JSONObject) picture).optString("url", "");
        }
        if (picture instanceof String) {
            return (String) picture;
        }
        return "";
    }
}
