/*
 * Describes one advertisement entry that extends RecommendData, holding link targets, style and
 * title flags, an image value and a list of AdVideo clips. The image and video getters turn these
 * into a single URL or duration, using the first clip when no index is given.
 */
package com.talrovex.video.bean.ad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.video.bean.RecommendData;

import java.io.Serializable;
import java.util.List;

public class Ad extends RecommendData implements Serializable {


    private static final long serialVersionUID = 3341457568801511991L;

    @Expose
    private String title;
    @Expose
    private String guid;
    @Expose
    private String link;

    @SerializedName("have_title")
    private boolean haveTitle;
    @SerializedName("ad_style")
    private String adStyle;
    private List<AdVideo> video;
    @SerializedName("ad_image")
    private Object adImage;
    @SerializedName("sync_link")
    private String syncLink;
    @SerializedName("display_ad_tags")
    private boolean displayAdTags;// 是否显示广告标签
    @SerializedName("is_flow_type")
    private boolean isFlowType;

    /**
     * Returns null, not an empty string, when no image was set; otherwise the result of
     * JsonUtils.getFirstImageUrl.
     */
    public String getAdImageUrl() {
        if (adImage != null)
            return JsonUtils.getFirstImageUrl(adImage);
        else
            return null;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public String getGuid() {
        return guid;
    }

    public String getLink() {
        return link;
    }

    public String getSyncLink() {
        return syncLink;
    }

    public String getTitle() {
        return title;
    }

    public List<AdVideo> getVideo() {
        return video;
    }

    public boolean haveTitle() {
        return haveTitle;
    }

    public boolean isDisplayAdTags() {
        return displayAdTags;
    }

    public void setAdImage(Object ad_image) {
        this.adImage = ad_image;
    }

    public void setAdStyle(String ad_style) {
        this.adStyle = ad_style;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setHaveTitle(boolean have_title) {
        this.haveTitle = have_title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Shorthand for index 0, the first clip.
     */
    public int getVideoDuration() {
        return getVideoDuration(0);
    }

    /**
     * A null or empty video list gives -1, so callers can tell no clip from a real duration;
     * otherwise index i goes straight to List.get and must lie within the list.
     */
    public int getVideoDuration(int i) {
        if (video != null && video.size() > 0) {
            return video.get(i).getDuration();
        } else
            return -1;
    }

    public String getVideoUrl() {
        return getVideoUrl(0);
    }

    /**
     * Same guard as the duration lookup, giving null for a missing or empty list.
     */
    public String getVideoUrl(int i) {
        if (video != null && video.size() > 0) {
            return video.get(i).getVideoUrl();
        } else
            return null;
    }

}
