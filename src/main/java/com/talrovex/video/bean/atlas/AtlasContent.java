/*
 * Holds one entry of an atlas, an image with a description text. The image is kept as a raw
 * Object, and its URL, height and width are each read from the first item of that value through
 * JsonUtils, so the three getters always describe the same image.
 */
package com.talrovex.video.bean.atlas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrovex.video.util.JsonUtils;

import java.io.Serializable;

public class AtlasContent implements Serializable {

    private static final long serialVersionUID = -6655117272589246188L;
    /**
     * Left untyped so the JSON value is kept unchanged for the JsonUtils getters below.
     */
    @SerializedName("atlas_image")
    private Object atlasImage;
    @Expose
    private String description;

    public String getAtlasImage() {
        return JsonUtils.getFirstImageUrl(atlasImage);
    }

    public int getAtlasHeight() {
        return JsonUtils.getFirstArrayItemHeight(atlasImage);
    }

    public int getAtlasWidth() {
        return JsonUtils.getFirstArrayItemWidth(atlasImage);
    }

    public String getDescription() {
        return description;
    }

    public void setAtlasImage(Object atlasImage) {
        this.atlasImage = atlasImage;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
