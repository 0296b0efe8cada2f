/*
 * Describes a sector with an id, name, slug and description. It can be filled by Gson through the
 * annotated fields, or built directly from an org.json JSONObject.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.json.JSONObject;

public class Sector implements Serializable {
    private static final long serialVersionUID = -795319711076139291L;

    @Expose private String description;

    @Expose private int id;

    @Expose private String sector_name;

    @Expose private String slug;


    public Sector() {

    }

    /**
     * Sets only the keys that are present, so a missing key leaves the Java default (0 or null).
     * optInt returns 0 for a value it can't convert, so {"id":"abc"} gives id 0, and optString
     * turns a number such as 5 into "5".
     */
    public Sector(JSONObject sector) {
        if (sector.has("id")) {
            this.id = sector.optInt("id");
        }

        if (sector.has("sector_name")) {
            this.sector_name = sector.optString("sector_name");
        }

        if (sector.has("slug")) {
            this.slug = sector.optString("slug");
        }

        if (sector.has("description")) {
            this.description = sector.optString("description");
        }

    }

    public String getDescription() {
        return description;
    }


    public int getId() {
        return id;
    }

    public String getSector_name() {
        return sector_name;
    }


    public String getSlug() {
        return slug;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSector_name(String sector_name) {
        this.sector_name = sector_name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
