/*
 * Holds one section with a group title, item title, type string and an untyped item list. Gson
 * fills items with generic structures such as maps, lists, strings and numbers, so callers must
 * cast or convert each element themselves. toString prints items, item_title and item_type but
 * leaves out group_title.
 */
package com.talrovex.video.bean.question;

import com.google.gson.annotations.Expose;

import java.util.List;

public class TopGroup {

    @Expose
    private String group_title;
    @Expose
    private String item_title;
    @Expose
    private String item_type;
    @Expose
    private List<Object> items;

    public String getGroup_title() {
        return group_title;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "QuestionGroup{" +
                "items=" + items +
                ", item_title='" + item_title + '\'' +
                ", item_type='" + item_type + '\'' +
                '}';
    }
}
