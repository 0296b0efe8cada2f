/*
 * Holds one album entry as strings plus untyped values. Its two image values are turned into a
 * single URL string through JsonUtils.getFirstImageUrl only when they are read. Fields are
 * independent and need no call order.
 */
package com.talrovex.video.bean;

import com.talrovex.video.util.JsonUtils;

public class Albumlist {

    private String guid;
    private String title;
    private String main;
    private String time_created;
    private String time_updated;
    /**
     * Kept as Object and returned unchanged, so callers must check its runtime type.
     */
    private Object time_published;
    /**
     * Untyped like share_image; it is exposed only as a URL.
     */
    private Object audio_special_image;
    private String share_title;
    /**
     * Has no setter; share_title and this field are left out of toString.
     */
    private Object share_image;

    public String getAudio_special_image() {
        // A missing image yields null here without calling the helper.
        if (audio_special_image == null) {
            return null;
        }

        return JsonUtils.getFirstImageUrl(audio_special_image);
    }

    public String getGuid() {
        return guid;
    }

    public String getMain() {
        return main;
    }

    public String getShare_image() {
        // No null check here, so a missing share_image gets whatever the helper returns for null.
        return JsonUtils.getFirstImageUrl(share_image);
    }

    public String getShare_title() {
        return share_title;
    }

    public String getTime_created() {
        return time_created;
    }

    public Object getTime_published() {
        return time_published;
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

    public void setMain(String main) {
        this.main = main;
    }

    public void setTime_created(String time_created) {
        this.time_created = time_created;
    }

    public void setTime_published(Object time_published) {
        this.time_published = time_published;
    }

    public void setTime_updated(String time_updated) {
        this.time_updated = time_updated;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Albumlist{" +
                "guid='" + guid + '\'' +
                ", title='" + title + '\'' +
                ", main='" + main + '\'' +
                ", time_created='" + time_created + '\'' +
                ", time_updated='" + time_updated + '\'' +
                ", time_published=" + time_published +
                ", audio_special_image=" + audio_special_image +
                '}';
    }
}
