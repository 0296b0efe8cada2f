/*
 * Holds one news flash: a headline, two release-date strings and an is_image flag, all
 * Gson-exposed, with accessors only and no derived values.
 */
package com.talrovex.video.bean.pro;

import com.google.gson.annotations.Expose;

public class NewsFlash{
    @Expose
    private String date_relased_width;
    @Expose
    private String date_released;
    @Expose
    private boolean is_image;
    @Expose
    private String headline;

    public String getDate_relased_width() {
        return date_relased_width;
    }

    public String getDate_released() {
        return date_released;
    }

    public String getHeadline() {
        return headline;
    }

    /**
     * The boolean getter is named is_image(), matching the field, while its setter is setIs_image.
     */
    public boolean is_image() {
        return is_image;
    }

    public void setDate_relased_width(String date_relased_width) {
        this.date_relased_width = date_relased_width;
    }

    public void setDate_released(String date_released) {
        this.date_released = date_released;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setIs_image(boolean is_image) {
        this.is_image = is_image;
    }
}
