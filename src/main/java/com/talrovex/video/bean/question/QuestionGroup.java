/*
 * Describes one section of a grouped list: its titles, a style, a type string, its Question items
 * and extra AudioItemData. isSupportType and getTopicType both switch on item_type, so it must be
 * non-null before either is called, because switching on a null String throws
 * NullPointerException. getTopicType falls back to item_data for types it does not list.
 */
package com.talrovex.video.bean.question;

import com.google.gson.annotations.Expose;

import java.util.List;

public class QuestionGroup {

    @Expose
    private String group_title;
    @Expose
    private String item_style;
    @Expose
    private String item_title;
    @Expose
    private String item_type;
    @Expose
    private List<Question> items;
    @Expose
    private AudioItemData item_data;


    public String getItem_style() {
        return item_style;
    }

    public void setItem_style(String item_style) {
        this.item_style = item_style;
    }

    public AudioItemData getItem_data() {
        return item_data;
    }

    public void setItem_data(AudioItemData item_data) {
        this.item_data = item_data;
    }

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

    public List<Question> getItems() {
        return items;
    }

    public void setItems(List<Question> items) {
        this.items = items;
    }

    /**
     * True for exactly the six listed types. Any other value gives false, even one that
     * getTopicType could still resolve through item_data.
     */
    public boolean isSupportType() {
        switch (item_type) {
            case "tmtpro_report_list":
            case "72_question_list":
            case "workplace_diary_list":
            case "new_question_list":
            case "classic_course_list":
            case "audio_column":
                return true;
        }
        return false;
    }

    /**
     * Five list types map to their name without the _list suffix, e.g. new_question_list gives
     * new_question, and audio_column maps to itself. Any other type reads topic_type from
     * item_data, which must then be non-null, or a NullPointerException follows.
     */
    public String getTopicType() {
        switch (item_type) {
            case "72_question_list":
                return "72_question";
            case "workplace_diary_list":
                return "workplace_diary";
            case "new_question_list":
                return "new_question";
            case "classic_course_list":
                return "classic_course";
            case "audio_column":
                return "audio_column";
            case "tmtpro_report_list":
                return "tmtpro_report";
            default:
                return getItem_data().getTopic_type();
        }
    }

    /**
     * Returns an empty string rather than null when item_data is absent, so callers can skip a
     * null check for the missing-data case.
     */
    public String getAudioSpecialGuid(){
        if (getItem_data() != null ){
            return getItem_data().getAudio_special_guid();
        }
        return "";
    }

    /**
     * Same empty-string fallback as getAudioSpecialGuid, applied to the order key.
     */
    public String getOrderBy(){
        if (getItem_data() != null ){
            return getItem_data().getOrderby();
        }
        return "";
    }

    @Override
    public String toString() {
        return "QuestionGroup{" +
                "items=" + items +
                ", item_title='" + item_title + '\'' +
                ", item_type='" + item_type + '\'' +
                ",item_style='" + item_style + '\'' +
                '}';
    }
}
