/*
 * Wraps a coupon status; isOpen is true only for exactly open, and false when null.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.Expose;

public class Coupon {
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public boolean isOpen() {
        return "open".equals(status);
    }
}
