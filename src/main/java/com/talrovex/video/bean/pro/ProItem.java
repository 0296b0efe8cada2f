/*
 * Holds one display entry: an int resId, a title, a description, a hasMore flag and an optional
 * url, with plain accessors.
 */
package com.talrovex.video.bean.pro;

public class ProItem {
    private int resId;
    private String url;
    private String title;
    private String description;
    private boolean hasMore;

    /**
     * The constructor sets four of the five fields; url stays null until setUrl is called, so
     * callers of getUrl must handle null.
     */
    public ProItem(int resId, String title, String description, boolean hasMore) {
        this.resId = resId;
        this.title = title;
        this.description = description;
        this.hasMore = hasMore;
    }

    public String getDescription() {
        return description;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
