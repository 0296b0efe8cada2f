package com.talrovex.video.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A notification of the user's message list (GET MineService.getMessage). data holds the
 * notification's object with its "type" and "subtype"; time_created is in seconds, as text.
 */
public class MessageBean {

    private Object data;
    private String message;
    @SerializedName("time_created")
    private String timeCreated;
    @SerializedName("is_read")
    private boolean read;

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public boolean isRead() {
        return read;
    }
}
