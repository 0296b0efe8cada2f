/*
 * Carries column pricing, purchase state and notes for an audio listing, as a Serializable Gson
 * bean. Most accessors pass fields straight through, while getNotes merges the two notes fields by
 * falling back to the column notes.
 */
package com.talrovex.video.bean.question;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AudioItemData implements Serializable{
    /**
     * Column prices are floats read from JSON keys of the same names; none is formatted here,
     * unlike the price getters in Audio.
     */
    @Expose
    private float audio_column_general_price;

    /**
     * Held as an int here, whereas AudioColumn keeps its guid as a String.
     */
    @Expose
    private int audio_column_guid;

    @Expose
    private float audio_column_original_price;

    @Expose
    private float audio_column_pro_price;

    @Expose
    private String audio_special_guid;

    @Expose
    private String orderby;

    @Expose
    private String topic_type;

    @Expose
    private boolean audio_column_is_buy;

    public void setAudio_column_is_buy(boolean audio_column_is_buy) {
        this.audio_column_is_buy = audio_column_is_buy;
    }

    public boolean isAudio_column_is_buy() {
        return audio_column_is_buy;
    }

    @Expose
    private String notes;


    public float getAudio_column_general_price() {
        return audio_column_general_price;
    }

    public void setAudio_column_general_price(float audio_column_general_price) {
        this.audio_column_general_price = audio_column_general_price;
    }

    public int getAudio_column_guid() {
        return audio_column_guid;
    }

    public void setAudio_column_guid(int audio_column_guid) {
        this.audio_column_guid = audio_column_guid;
    }

    public float getAudio_column_original_price() {
        return audio_column_original_price;
    }

    public void setAudio_column_original_price(float audio_column_original_price) {
        this.audio_column_original_price = audio_column_original_price;
    }

    public float getAudio_column_pro_price() {
        return audio_column_pro_price;
    }

    public void setAudio_column_pro_price(float audio_column_pro_price) {
        this.audio_column_pro_price = audio_column_pro_price;
    }

    public String getAudio_special_guid() {
        return audio_special_guid;
    }

    public void setAudio_special_guid(String audio_special_guid) {
        this.audio_special_guid = audio_special_guid;
    }

    /**
     * Returns notes when it has text; when notes is null or "" it returns audio_column_notes,
     * which may itself be null. For example, notes "" with audio_column_notes "Sale" gives "Sale".
     */
    public String  getNotes() {
        if(!TextUtils.isEmpty(notes)){
            return notes;
        }
        return audio_column_notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public String getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public void setAudio_column_notes(String audio_column_notes) {
        this.audio_column_notes = audio_column_notes;
    }

    @Expose
    private String audio_column_notes;

    private int total;

    public int getTotal() {
        return "".equals(String.valueOf(total))?0:total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Fixed so serialized instances stay compatible when the class changes.
     */
    private static final long serialVersionUID = 3882292758165495668L;

}
