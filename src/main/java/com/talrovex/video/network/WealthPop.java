package com.talrovex.video.network;

/**
 * A wealth reward the server attaches to a response under actions.wealth_pop; BaseSubscriber
 * posts one WealthPopSummary for each.
 */
public class WealthPop {

    private String title;
    private int wealth;

    public String getTitle() {
        return title;
    }

    public int getWealth() {
        return wealth;
    }
}
