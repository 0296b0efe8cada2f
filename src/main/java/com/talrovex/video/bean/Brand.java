/*
 * Holds a brand's id, name and slug as strings and its description as an untyped value, all stored
 * and returned as given.
 */
package com.talrovex.video.bean;

public class Brand {

    private String id;
    private String brand_name;
    private String slug;
    /**
     * Object, not String, so callers must check its runtime type before using it as text.
     */
    private Object description;

    public String getBrand_name() {
        return brand_name;
    }

    public Object getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
