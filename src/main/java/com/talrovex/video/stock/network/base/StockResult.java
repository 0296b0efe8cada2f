/*
 * Reply envelope whose JSON data field is bound to a single typed result.
 */
package com.talrovex.video.stock.network.base;

import com.google.gson.annotations.SerializedName;

public class StockResult<T> extends StockBaseResult<T> {

    @SerializedName("data")
    private T resultData;


    public T getResultData() {
        return resultData;
    }
}
