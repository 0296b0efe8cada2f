/*
 * Stores a summary snapshot of investment figures: today's and total amounts as floats, an event
 * count as an int and an update time kept as a raw string. It is Serializable and has only
 * accessors.
 */
package com.talrovex.video.bean.pro;

import java.io.Serializable;

public class DataTopBean implements Serializable {

    private static final long serialVersionUID = 2707706202801598095L;
    /**
     * A float keeps about seven significant digits, so amounts above 16,777,216 can't hold every
     * whole unit and come back rounded.
     */
    private float today_investment_amount;
    private float total_investment_amount;
    private int event_count;
    private String update_time;

    public int getEvent_count() {
        return event_count;
    }

    public float getToday_investment_amount() {
        return today_investment_amount;
    }

    public float getTotal_investment_amount() {
        return total_investment_amount;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setEvent_count(int event_count) {
        this.event_count = event_count;
    }

    public void setToday_investment_amount(float today_investment_amount) {
        this.today_investment_amount = today_investment_amount;
    }

    public void setTotal_investment_amount(float total_investment_amount) {
        this.total_investment_amount = total_investment_amount;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
