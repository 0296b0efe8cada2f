/*
 * Carries one column entry (a title, type and URL) as three Gson-exposed strings with plain
 * accessors; Dynamic keeps a list of these.
 */
package com.talrovex.video.bean.pro;

import com.google.gson.annotations.Expose;

public class Column {
    @Expose
    private String column_title;
    @Expose
    private String column_type;
    @Expose
    private String column_url;

    public String getColumn_title() {
        return column_title;
    }

    public String getColumn_type() {
        return column_type;
    }

    public String getColumn_url() {
        return column_url;
    }

    public void setColumn_title(String column_title) {
        this.column_title = column_title;
    }

    public void setColumn_type(String column_type) {
        this.column_type = column_type;
    }

    public void setColumn_url(String column_url) {
        this.column_url = column_url;
    }
}
