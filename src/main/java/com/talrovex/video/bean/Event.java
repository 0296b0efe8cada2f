/*
 * Holds one event as shown in lists: title, link, banner, entry and comment counts, an attribute
 * string, and a superscript label with a flag to hide it. The banner is kept as a raw JSON value
 * and can be read as is through getEvent_banner or as one URL through getEventBannerUrl.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrovex.video.util.JsonUtils;

import java.io.Serializable;

public class Event implements Serializable {
    private static final long serialVersionUID = 5124852560294032755L;
    private int entered_num;
    private String event_attr;
    private Object event_banner;
    private String guid;
    @Expose
    private boolean is_hidd_superscrip;
    /**
     * Gson reads the link from either event_link or link and always writes it as event_link; if
     * both keys appear, the value read last is kept.
     */
    @SerializedName(value = "event_link", alternate = {"link"})
    private String link;
    private int number_of_comments;
    @Expose
    private String superscrip;
    private String title;

    public int getEntered_num() {
        return entered_num;
    }

    public String getEvent_attr() {
        return event_attr;
    }

    public Object getEvent_banner() {
        return event_banner;
    }

    /**
     * 得到 event banner
     */
    public String getEventBannerUrl() {
        return JsonUtils.getFirstImageUrl(event_banner);
    }

    public String getGuid() {
        return guid;
    }

    public boolean isIs_hidd_superscrip() {
        return is_hidd_superscrip;
    }

    public String getLink() {
        return link;
    }

    public int getNumber_of_comments() {
        return number_of_comments;
    }

    public String getSuperscrip() {
        return superscrip;
    }

    public String getTitle() {
        return title;
    }

    public void setEntered_num(int entered_num) {
        this.entered_num = entered_num;
    }

    public void setEvent_attr(String event_attr) {
        this.event_attr = event_attr;
    }

    public void setEvent_banner(Object event_banner) {
        this.event_banner = event_banner;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setIs_hidd_superscrip(boolean is_hidd_superscrip) {
        this.is_hidd_superscrip = is_hidd_superscrip;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNumber_of_comments(int number_of_comments) {
        this.number_of_comments = number_of_comments;
    }

    public void setSuperscrip(String superscrip) {
        this.superscrip = superscrip;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
