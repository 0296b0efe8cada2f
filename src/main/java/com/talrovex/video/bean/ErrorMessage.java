/*
 * Read-only pair of a field name and its error message, filled from JSON by Gson.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.Expose;

public class ErrorMessage {
    @Expose
    private String field;
    @Expose
    private String message;

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }
}
