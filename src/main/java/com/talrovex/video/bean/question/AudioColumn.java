/*
 * Describes an audio column, the container an Audio falls back to when it has no topic, as parsed
 * by Gson. SerializedName lets the guid and title be read under either a column-prefixed key or a
 * plain key, and reads the buy flag from is_buy. The column image is stored raw and turned into a
 * URL when read.
 */
package com.talrovex.video.bean.question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrovex.video.util.JsonUtils;

import java.util.List;

public class AudioColumn {

    /**
     * Gson reads either "audio_column_guid" or "guid" into this field and writes it back as
     * "audio_column_guid"; if both keys appear, the one read last is kept.
     */
    @SerializedName(value = "audio_column_guid", alternate = "guid")
    private String guid;
    @SerializedName(value = "audio_column_title", alternate = "title")
    private String title;
    private String main;
    private String audio_column_slug;
    private Object audio_column_image;
    private List<Audio> audio_list;
    /**
     * Maps the JSON key is_buy; Audio.isAudioAvaliable reads it through isBuy.
     */
    @SerializedName("is_buy")
    private boolean buy;
    private String time_created;
    @Expose
    private float general_price;
    @Expose
    private float pro_price;
    @Expose
    private float original_price;
    @Expose
    private String notes;
    @Expose
    private String share_title;

    public float getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    /**
     * Returns the parsed list itself; this class has no setter for it.
     */
    public List<Audio> getAudioList() {
        return audio_list;
    }

    public String getTime_created() {
        return time_created;
    }

    public void setTime_created(String time_created) {
        this.time_created = time_created;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public float getGeneral_price() {
        return general_price;
    }

    public void setGeneral_price(float general_price) {
        this.general_price = general_price;
    }

    public float getPro_price() {
        return pro_price;
    }

    public void setPro_price(float pro_price) {
        this.pro_price = pro_price;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getAudioColumnSlug() {
        return audio_column_slug;
    }


    /**
     * Returns null when no image was parsed, else the URL that JsonUtils.getFirstImageUrl extracts
     * from the raw value.
     */
    public String getAudioColumnImage() {
        if (audio_column_image == null) {
            return null;
        }
        return JsonUtils.getFirstImageUrl(audio_column_image);
    }


    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }
}
