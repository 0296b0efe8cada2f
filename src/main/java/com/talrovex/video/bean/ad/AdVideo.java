/*
 * Holds one ad clip's duration and URL, read from JSON keys duration and video_url; fields are
 * package-private with getters only, so deserialization or code in this package sets them.
 */
package com.talrovex.video.bean.ad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdVideo implements Serializable {

    private static final long serialVersionUID = -5379217421413341038L;
    int duration;
    @SerializedName("video_url")
    String videoUrl;

    public int getDuration() {
        return duration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
