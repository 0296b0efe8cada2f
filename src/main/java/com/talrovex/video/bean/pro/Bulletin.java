/*
 * Holds one bulletin record as plain string fields with getters and setters and no logic. Every
 * field, including both time fields, is kept as an unparsed String, and the class implements
 * Serializable so instances can go through Java object serialization.
 */
package com.talrovex.video.bean.pro;

import java.io.Serializable;

public class Bulletin implements Serializable {
    /**
     * A fixed serialVersionUID keeps already serialized instances readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 3865278151903965438L;
    private String id;
    private String title;
    private String main;
    private String time_published;
    private String time_created;

    public String getId() {
        return id;
    }

    public String getMain() {
        return main;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setMain(String main) {
        this.main = main;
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
}
