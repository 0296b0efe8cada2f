/*
 * Groups a list of topics of any element type T with a title and a type string, storing and
 * returning the list reference as given.
 */
package com.talrovex.video.bean;

import java.util.List;

public class BoughtQuestionBean<T> {
    /**
     * The element type is set by the caller's type argument; the list is null until set.
     */
    private List<T> topic_list;

    private String topic_title;
    private String topic_type;

    public List<T> getTopic_list() {
        return topic_list;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public String getTopic_type() {
        return topic_type;
    }

    public void setTopic_list(List<T> topic_list) {
        this.topic_list = topic_list;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }
}
