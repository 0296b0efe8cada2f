/*
 * Holds one auction record with Gson-exposed fields and a fixed serialVersionUID. Each of its two
 * image values is offered both raw and as a single URL string resolved through
 * JsonUtils.getFirstImageUrl. Every other field is stored and returned as given, with no
 * validation or derived state.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.Expose;
import com.talrovex.video.util.JsonUtils;

import java.io.Serializable;

/**
 * Serializable, so every field value, including the untyped image values, must be serializable for
 * an instance to be written.
 */
public class Auction implements Serializable {

    /**
     * Fixed version id; changing it makes instances serialized under the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = 7850333951602946861L;

    @Expose
    private String award;
    /**
     * Start, creation and end times are kept as longs with no ordering check, so an end before the
     * start is stored unchanged.
     */
    @Expose
    private long time_started;
    @Expose
    private long time_created;
    @Expose
    private int guid;
    @Expose
    private long time_ended;
    @Expose
    private String status;
    @Expose
    private String link_title;
    @Expose
    private String title;
    @Expose
    private String summary;
    @Expose
    private String link_url;
    /**
     * Untyped image value; getHero_image returns it raw and getHeroImageUrl returns it as one URL.
     */
    @Expose
    private Object hero_image;
    @Expose
    private String item_type;
    @Expose
    private String share_link;
    @Expose
    private String description;
    @Expose
    private int number_of_talks;
    @Expose
    private int number_of_posts;
    /**
     * Uses the same raw-plus-URL pairing as hero_image, through the special background image
     * getters.
     */
    @Expose
    private Object auction_special_background_image;

    public String getAuctionSpecialBackgroundImageUrl() {
        // Resolves on each call rather than caching, so a later setter call is reflected
        // immediately.
        return JsonUtils.getFirstImageUrl(auction_special_background_image);
    }

    public Object getAuction_special_background_image() {
        return auction_special_background_image;
    }

    public String getAward() {
        return award;
    }

    public String getDescription() {
        return description;
    }

    public int getGuid() {
        return guid;
    }

    public String getHeroImageUrl() {
        // Passes the raw value to the helper without a null check, so a missing hero_image gets
        // whatever the helper returns for null.
        return JsonUtils.getFirstImageUrl(hero_image);
    }

    public Object getHero_image() {
        return hero_image;
    }

    public String getItem_type() {
        return item_type;
    }

    public String getLink_title() {
        return link_title;
    }

    public String getLink_url() {
        return link_url;
    }

    public int getNumber_of_posts() {
        return number_of_posts;
    }

    public int getNumber_of_talks() {
        return number_of_talks;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public long getTime_created() {
        return time_created;
    }

    public long getTime_ended() {
        return time_ended;
    }

    public long getTime_started() {
        return time_started;
    }

    public String getTitle() {
        return title;
    }


    /**
     * Accepts any object; its shape is only interpreted later, when the URL getter runs.
     */
    public void setAuction_special_background_image(Object auction_special_background_image) {
        this.auction_special_background_image = auction_special_background_image;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    /**
     * Stores the value unchecked; getHeroImageUrl interprets it on each read.
     */
    public void setHero_image(Object hero_image) {
        this.hero_image = hero_image;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public void setLink_title(String link_title) {
        this.link_title = link_title;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setNumber_of_posts(int number_of_posts) {
        this.number_of_posts = number_of_posts;
    }

    public void setNumber_of_talks(int number_of_talks) {
        this.number_of_talks = number_of_talks;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTime_created(long time_created) {
        this.time_created = time_created;
    }

    public void setTime_ended(long time_ended) {
        this.time_ended = time_ended;
    }

    public void setTime_started(long time_started) {
        this.time_started = time_started;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
