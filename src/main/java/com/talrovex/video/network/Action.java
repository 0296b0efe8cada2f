/*
 * Gson-bound holder for the wealth_pop JSON array, read through a single getter.
 */
package com.talrovex.video.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Action {

    @SerializedName("wealth_pop")
    private List<WealthPop> wealthPops;

    public List<WealthPop> getWealthPops() {
        return wealthPops;
    }

}
