/*
 * Describes an image: its URL, alt text, size label, pixel dimensions and description. The fields
 * are package-private and have no setters, so they are filled by reflection, for example by Gson,
 * or by code in the same package.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Original implements Serializable {
    private static final long serialVersionUID = -4052115245374724717L;
    @Expose String url;
    @Expose String alt;
    @Expose String size;
    @Expose int width;
    @Expose int height;
    @Expose String description;

    public String getAlt() {
        return alt;
    }


    public String getDescription() {
        return description;
    }

    public int getHeight() {
        return height;
    }


    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }


    public int getWidth() {
        return width;
    }

}
