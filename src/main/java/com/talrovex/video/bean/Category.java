/*
 * Holds one content category parsed from JSON by Gson, with text fields, a logo kept as a raw JSON
 * value and turned into a URL on read, and a category type set locally through setType. Identity
 * is the guid alone: equals and hashCode look only at guid, so two categories with the same guid
 * collide in sets and maps even if their titles differ. compareTo orders categories by guid read
 * as an integer and treats the guid recommend as equal to any other category.
 */
package com.talrovex.video.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrovex.video.util.JsonUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Category implements Serializable, Comparable<Category> {
    public static final String NAV_LIST = "nav_list";
    public static final String NOT_NAV_LIST = "not_nav_list";
    private static final long serialVersionUID = 1098765137217408726L;
    @Expose
    private String app_slug_superscrip;
    @Expose
    private String comment_num;
    @Expose
    private String guid;
    @Expose
    private Object logo;
    @Expose
    private String logo_superscrip;
    @Expose
    private String main;
    @Expose
    private String slug;
    @SerializedName("is_special_feed")
    private boolean isSpecialFeed;
    @Expose
    private String summary;
    @Expose
    private String time_created;
    @Expose
    private String title;
    private String categoryType;

    @Retention(RetentionPolicy.RUNTIME)
    private @interface CategoryType {
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;

        Category category = (Category) obj;
        // Two categories whose guids are both null are equal, and a null guid never equals a
        // non-null one.
        return guid != null ? guid.equals(category.guid) : category.guid == null;
    }

    public String getApp_slug_superscrip() {
        return app_slug_superscrip;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getGuid() {
        return guid;
    }

    public String getLogo() {
        return JsonUtils.getFirstImageUrl(logo);
    }

    public String getLogo_superscrip() {
        return logo_superscrip;
    }

    public String getMain() {
        return main;
    }

    public String getSlug() {
        return slug;
    }

    public String getSummary() {
        return summary;
    }

    public String getTime_created() {
        return time_created;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return categoryType;
    }

    @Override
    public int hashCode() {
        // A null guid hashes to 0; otherwise the guid hash is used.
        if (guid == null)
            return 0;
        return guid.hashCode();
    }

    public boolean isSpecialFeed() {
        return isSpecialFeed;
    }

    public void setApp_slug_superscrip(String app_slug_superscrip) {
        this.app_slug_superscrip = app_slug_superscrip;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setLogo_superscrip(String logo_superscrip) {
        this.logo_superscrip = logo_superscrip;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSpecialFeed(boolean specialFeed) {
        isSpecialFeed = specialFeed;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTime_created(String time_created) {
        this.time_created = time_created;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(@CategoryType String categoryType) {
        this.categoryType = categoryType;
    }

    @Override
    public int compareTo(Category category) {
        // A null guid on either side, or a null argument, returns 1 and sorts this category after
        // the other.
        if (guid == null || category == null || category.guid == null) {
            return 1;
        }
        // A guid of recommend on either side makes the pair compare as equal, so it never takes a
        // numeric place.
        if ((!"recommend".equals(guid)) && (!"recommend".equals(category.guid))) {
            // Guids compare as numbers, not strings: 12 against 3 gives 12 > 3 and returns 1,
            // where string order would put 12 first. A guid that is not a decimal integer makes
            // Integer.valueOf throw NumberFormatException.
            int v1 = Integer.valueOf(guid);
            int v2 = Integer.valueOf(category.guid);
            if (v1 > v2) {
                return 1;
            } else if (v1 == v2) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return 0;
        }
    }
}
