/*
 * Holds one credits record: an action name, a creation time, a contribution index, a wealth index
 * and an untyped data payload. There is no setter for time_created, so that field is filled only
 * by reflection such as Gson deserialization, and it stays null otherwise.
 */
package com.talrovex.video.bean;

public class CreditsBean {

    private String action;

    private int contribution_index;
    private Object data;
    private String time_created;
    private int wealth_index;

    public void setAction(String action) {
        this.action = action;
    }

    public void setContribution_index(int contribution_index) {
        this.contribution_index = contribution_index;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setWealth_index(int wealth_index) {
        this.wealth_index = wealth_index;
    }

    public String getAction() {
        return action;
    }

    public int getContribution_index() {
        return contribution_index;
    }

    public Object getData() {
        return data;
    }

    public String getTime_created() {
        return time_created;
    }

    public int getWealth_index() {
        return wealth_index;
    }
}
