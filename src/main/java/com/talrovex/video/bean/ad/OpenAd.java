/*
 * Describes a splash-screen ad: title, position, guid, link, display duration, type, a
 * synchronized page link, an image value and a list of clips. Field names double as JSON keys
 * under Gson's default naming, with displayAdTags the only renamed field.
 */
package com.talrovex.video.bean.ad;

import com.google.gson.annotations.SerializedName;
import com.talrovex.video.util.JsonUtils;

import java.util.List;

/**
 * 开屏广告.
 */

public class OpenAd {

    private String ad_title;
    private String position_type;
    private String ad_guid;
    private String ad_link;
    /**
     * Kept as a raw Object; getAd_image converts it, returning null when unset.
     */
    private Object ad_image;
    private int ad_duration;

    private String ad_type;
    private String position_name;
    private String ad_sync_link;// 同步页面链接
    private List<AdVideo> videos;// 广告视频列表

    @SerializedName("display_ad_tags")
    private boolean displayAdTags;// 是否显示广告标签

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    /**
     * ad_sync_link and ad_duration have getters but no setters, so outside code cannot set them
     * directly.
     */
    public String getAd_sync_link() {
        return ad_sync_link;
    }

    public int getAd_duration() {
        return ad_duration;
    }

    public List<AdVideo> getVideos() {
        return videos;
    }

    /**
     * Precondition: videos must be set and i must lie within it, since the index goes straight to
     * List.get; getVideoUrl below follows the same rule.
     */
    public int getVideoDuration(int i) {
        return videos.get(i).getDuration();
    }

    public String getVideoUrl(int i) {
        return videos.get(i).getVideoUrl();
    }

    public String getAd_title() {
        return ad_title;
    }

    public void setAd_title(String ad_title) {
        this.ad_title = ad_title;
    }

    public String getPosition_type() {
        return position_type;
    }

    public void setPosition_type(String position_type) {
        this.position_type = position_type;
    }

    public String getAd_guid() {
        return ad_guid;
    }

    public void setAd_guid(String ad_guid) {
        this.ad_guid = ad_guid;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public String getAd_image() {
        if (ad_image != null)
            return JsonUtils.getFirstImageUrl(ad_image);
        else
            return null;
    }

    public void setAd_image(Object ad_image) {
        this.ad_image = ad_image;
    }

    public boolean isDisplayAdTags() {
        return displayAdTags;
    }
}
