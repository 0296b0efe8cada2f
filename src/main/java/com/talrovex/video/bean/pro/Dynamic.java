/*
 * Represents one published feed item: an int guid; title, type, tag and view URL strings; creation
 * and publication times as raw strings; and a list of Column entries. All are Gson-exposed, with
 * plain accessors.
 */
package com.talrovex.video.bean.pro;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Dynamic {
    /**
     * getColumn returns this same ArrayList typed as List, without copying, so edits made through
     * the returned list change this Dynamic. The field is null when the JSON has no column key.
     */
    @Expose
    private ArrayList<Column> column;
    /**
     * The guid is bound as an int, so Gson fails with an exception on a non-numeric guid value,
     * while tags_guid accepts any string.
     */
    @Expose
    private int guid;
    @Expose
    private String tags_guid;
    @Expose
    private String time_created;
    @Expose
    private String time_published;
    @Expose
    private String title;
    @Expose
    private String type;
    @Expose
    private String view_url;

    public List<Column> getColumn() {
        return column;
    }

    public int getGuid() {
        return guid;
    }

    public String getTags_guid() {
        return tags_guid;
    }

    public String getTime_created() {
        return time_created;
    }

    public String getTime_published() {
        return time_published;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getView_url() {
        return view_url;
    }

    public void setColumn(ArrayList<Column> column) {
        this.column = column;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public void setTags_guid(String tags_guid) {
        this.tags_guid = tags_guid;
    }

    public void setTime_created(String time_created) {
        this.time_created = time_created;
    }

    public void setTime_published(String time_published) {
        this.time_published = time_published;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setView_url(String view_url) {
        this.view_url = view_url;
    }
}
