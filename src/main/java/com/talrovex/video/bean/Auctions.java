/*
 * Holds an auction summary whose id and times are all strings. The untyped hero image is exposed
 * only as a single URL through JsonUtils.getFirstImageUrl.
 */
package com.talrovex.video.bean;

import com.talrovex.video.util.JsonUtils;

public class Auctions {

    /**
     * A String id, so it must be parsed before comparing it with the int guid of Auction.
     */
    private String auction_guid;
    private String title;
    private String time_created;
    private String time_updated;
    /**
     * Times are kept as strings with no parsing or ordering check here.
     */
    private String time_started;
    private String time_ended;
    private String status;
    private Object hero_image;

    public String getAuction_guid() {
        return auction_guid;
    }

    /**
     * Returns a URL String even though the setter takes the raw Object; the raw value is never
     * exposed.
     */
    public String getHero_image() {
        return JsonUtils.getFirstImageUrl(hero_image);
    }

    public String getStatus() {
        return status;
    }

    public String getTime_created() {
        return time_created;
    }

    public String getTime_ended() {
        return time_ended;
    }

    public String getTime_started() {
        return time_started;
    }

    public String getTime_updated() {
        return time_updated;
    }

    public String getTitle() {
        return title;
    }


    public void setAuction_guid(String auction_guid) {
        this.auction_guid = auction_guid;
    }

    public void setHero_image(Object hero_image) {
        this.hero_image = hero_image;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime_created(String time_created) {
        this.time_created = time_created;
    }

    public void setTime_ended(String time_ended) {
        this.time_ended = time_ended;
    }

    public void setTime_started(String time_started) {
        this.time_started = time_started;
    }

    public void setTime_updated(String time_updated) {
        this.time_updated = time_updated;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
