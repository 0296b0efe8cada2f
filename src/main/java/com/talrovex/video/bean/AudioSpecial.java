/*
 * Holds an audio special entry as strings plus one untyped image value, which is exposed only as a
 * URL and only when present.
 */
package com.talrovex.video.bean;

import com.talrovex.video.util.JsonUtils;

public class AudioSpecial {

    /**
     * The id is a String, not a number.
     */
    private String guid;
    private String title;
    private String main;
    private String time_created;
    private String time_updated;
    /**
     * Has no setter and no raw getter here, so it is read only as a URL.
     */
    private Object audio_special_image;
    /**
     * item_title and item_type are free strings with no checks on their values.
     */
    private String item_title;
    private String item_type;

    public String getAudio_special_image() {
        // A null image returns null directly instead of reaching the JSON helper.
        if (audio_special_image == null) {
            return null;
        }
        return JsonUtils.getFirstImageUrl(audio_special_image);
    }

    public String getGuid() {
        return guid;
    }

    public String getItem_title() {
        return item_title;
    }

    public String getItem_type() {
        return item_type;
    }

    public String getMain() {
        return main;
    }

    public String getTime_created() {
        return time_created;
    }

    public String getTime_updated() {
        return time_updated;
    }

    public String getTitle() {
        return title;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setTime_created(String time_created) {
        this.time_created = time_created;
    }

    public void setTime_updated(String time_updated) {
        this.time_updated = time_updated;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
