/*
 * Models one question or report item parsed from JSON, carrying identity, timing, producer,
 * prices, text, links, image data and ownership fields. Image fields stay as raw Objects, and the
 * URL getters resolve them through JsonUtils. The two price getters return display labels instead
 * of numbers. The @Expose marks matter only when the Gson instance excludes unannotated fields.
 * toString dumps every field except discountEvent for logging.
 */
package com.talrovex.video.bean.question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.bean.DiscountEvent;
import com.talrovex.video.util.JsonUtils;

import java.util.List;

public class Question {

    @Expose
    private String guid;
    @Expose
    private String qr_image;
    @Expose
    private long time_produced;
    @Expose
    private long time_published;
    @Expose
    private String producer;
    @Expose
    private double general_price;
    @Expose
    private double pro_price;
    @Expose
    private String title;
    @Expose
    private String summary;
    @Expose
    private String main;
    @Expose
    private String report_type;
    @Expose
    private String buy_link;
    @Expose
    private boolean have_download_url;
    /**
     * Object so Gson keeps string, map or list shapes; getReportImageUrl resolves it, while
     * getReport_image returns it unprocessed.
     */
    @Expose
    private Object report_image;
    @Expose
    private Object topic_image;
    @Expose
    private Object audio_horizontal_cover_image;
    @Expose
    private Object audio_vertical_cover_image;
    @Expose
    private boolean is_buy;
    @Expose
    private Object autoshow;
    /**
     * Respondents here are User objects, unlike Course, which holds Respondent entries.
     */
    @Expose
    private List<User> respondent;
    @Expose
    private int play_num;
    @Expose
    private String item_type;
    @Expose
    private String audio_column_guid;
    private Object topic_cover_image;
    @Expose
    private boolean have_audio;
    @Expose
    private String own_type;
    @Expose
    private String own_guid;

    @SerializedName("discount_event")
    private DiscountEvent discountEvent;

    public DiscountEvent getDiscountEvent() {
        return discountEvent;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getQr_image() {
        return qr_image;
    }

    public void setQr_image(String qr_image) {
        this.qr_image = qr_image;
    }

    public long getTime_produced() {
        return time_produced;
    }

    public void setTime_produced(long time_produced) {
        this.time_produced = time_produced;
    }

    public long getTime_published() {
        return time_published;
    }

    public void setTime_published(long time_published) {
        this.time_published = time_published;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    /**
     * Only an amount exactly equal to zero gives 免费. Any other amount gives the full-width yen
     * sign and two decimals in the default locale, e.g. 12.5 gives "￥12.50" and 0.001 gives
     * "￥0.00".
     */
    public String getGeneral_price() {
        if (general_price == 0) {
            return "免费";
        } else {
            return "￥" + String.format("%.2f", general_price);
        }
    }

    public void setGeneral_price(double general_price) {
        this.general_price = general_price;
    }

    /**
     * Same labelling as getGeneral_price, applied to pro_price, e.g. 30 gives "￥30.00".
     */
    public String getPro_price() {
        if (pro_price == 0) {
            return "免费";
        } else {
            return "￥" + String.format("%.2f", pro_price);
        }
    }

    public void setPro_price(double pro_price) {
        this.pro_price = pro_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public String getBuy_link() {
        return buy_link;
    }

    public void setBuy_link(String buy_link) {
        this.buy_link = buy_link;
    }

    public boolean isHave_download_url() {
        return have_download_url;
    }

    public void setHave_download_url(boolean have_download_url) {
        this.have_download_url = have_download_url;
    }

    /**
     * No null guard, unlike Course: a missing report_image reaches JsonUtils.getFirstImageUrl as
     * null, and the result is whatever that method gives for null. The other image getters below
     * behave the same way.
     */
    public String getReportImageUrl() {
        return JsonUtils.getFirstImageUrl(report_image);
    }

    public Object getReport_image() {
        return report_image;
    }

    public void setReport_image(Object report_image) {
        this.report_image = report_image;
    }

    public String getTopicImageUrl() {
        return JsonUtils.getFirstImageUrl(topic_image);
    }

    public String getAudioHorizontalCoverImage() {
        return JsonUtils.getFirstImageUrl(audio_horizontal_cover_image);
    }

    public String getAudioVerticalCoverImage() {
        return JsonUtils.getFirstImageUrl(audio_vertical_cover_image);
    }

    public boolean isIs_buy() {
        return is_buy;
    }

    public void setIs_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }

    /**
     * Reads the same field as isIs_buy, so both names report one value, and a change to is_buy
     * must keep both accessors working.
     */
    public boolean is_buy() {
        return is_buy;
    }

    public Object getAutoshow() {
        return autoshow;
    }

    public void setAutoshow(Object autoshow) {
        this.autoshow = autoshow;
    }

    public List<User> getRespondent() {
        return respondent;
    }

    public void setRespondent(List<User> respondent) {
        this.respondent = respondent;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getAudio_column_guid() {
        return audio_column_guid;
    }

    public void setAudio_column_guid(String audio_column_guid) {
        this.audio_column_guid = audio_column_guid;
    }

    public String getTopicCoverImgeUrl() {
        return JsonUtils.getFirstImageUrl(topic_cover_image);
    }

    public boolean isHave_audio() {
        return have_audio;
    }

    public void setHave_audio(boolean have_audio) {
        this.have_audio = have_audio;
    }

    /**
     * Prices appear as raw doubles rather than labels, image fields through the parsed objects'
     * own toString, and respondents through each User's toString; discountEvent is left out.
     */
    @Override
    public String toString() {
        return "Question{" +
                "guid='" + guid + '\'' +
                ", qr_image='" + qr_image + '\'' +
                ", time_produced=" + time_produced +
                ", time_published=" + time_published +
                ", producer='" + producer + '\'' +
                ", general_price=" + general_price +
                ", pro_price=" + pro_price +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", main='" + main + '\'' +
                ", report_type='" + report_type + '\'' +
                ", buy_link='" + buy_link + '\'' +
                ", have_download_url=" + have_download_url +
                ", report_image=" + report_image +
                ", topic_image=" + topic_image +
                ", audio_horizontal_cover_image=" + audio_horizontal_cover_image +
                ", audio_vertical_cover_image=" + audio_vertical_cover_image +
                ", is_buy=" + is_buy +
                ", autoshow=" + autoshow +
                ", respondent=" + respondent +
                ", play_num=" + play_num +
                ", item_type='" + item_type + '\'' +
                ", audio_column_guid='" + audio_column_guid + '\'' +
                ", topic_cover_image=" + topic_cover_image +
                ", have_audio=" + have_audio +
                ", own_type='" + own_type + '\'' +
                ", own_guid='" + own_guid + '\'' +
                '}';
    }
}
