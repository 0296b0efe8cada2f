/*
 * Holds one dated data point with a total investment amount and an event count. Instances are
 * ordered by their date field. The investment is rendered by AppUtils.formatMoneyAmount and split
 * at its first space into a number part and a unit part.
 */
package com.talrovex.video.bean.data;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DateTimeUtils;

public class EventChange implements Comparable<EventChange>{

    @Expose
    private double total_investment;
    @Expose
    private long date;
    @Expose
    private double event_count;

    private String unit;

    public String getDate() {
        // The stored date is in seconds; multiplying by 1000 gives the milliseconds that
        // formatMonthDay receives.
        return DateTimeUtils.formatMonthDay(date * 1000);
    }

    public long getLongDate(){
        return date;
    }

    public double getEvent_count() {
        return event_count;
    }

    public double getToTalInvestment() {
        return total_investment;
    }

    /**
     * Returns the text before the first space of the formatted amount, or "0" when the formatter
     * returns the placeholder string checked here.
     */
    public String getTotal_investment() {
        String totalInvestment = AppUtils.formatMoneyAmount(total_investment);
        if ("暂无收录".equals(totalInvestment)) return "0";
        String[] money = totalInvestment.split(" ");

        return money[0];
    }

    public String getUnit() {
        // Returns the text after the first space and caches it in unit. For the placeholder
        // string, "0" is returned as the unit too.
        String totalInvestment = AppUtils.formatMoneyAmount(total_investment);
        if ("暂无收录".equals(totalInvestment)) return "0";
        String[] money = totalInvestment.split(" ");
        unit = money[1];
        return unit;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setEvent_count(double event_count) {
        this.event_count = event_count;
    }

    public void setTotal_investment(double total_investment) {
        this.total_investment = total_investment;
    }

    @Override
    public int compareTo(@NonNull EventChange another) {
        // Orders ascending by the raw date; Long.compare avoids the overflow that subtracting two
        // longs could cause.
        return Long.compare(this.date, another.date);
    }
}
