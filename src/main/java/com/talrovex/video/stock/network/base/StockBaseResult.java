/*
 * Common envelope for stock API replies: a message text and a numeric code, where zero means
 * success.
 */
package com.talrovex.video.stock.network.base;

import com.google.gson.annotations.Expose;

public class StockBaseResult<T> {

    @Expose
    public String message;
    public int code;

    public String getSuccess() {
        return message;
    }

    public boolean isError() {
        return code != 0;
    }
}
