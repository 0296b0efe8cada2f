/*
 * Holds one paid audio column as parsed from JSON. Its accessors expose titles, counts, flags,
 * attached audios, notices and respondents. Most getters return fields unchanged, but the two
 * price getters turn raw amounts into display labels, and the two topic image getters reduce
 * loosely typed image data to one URL through JsonUtils. The class is also Serializable, so its
 * fields, including list elements and nested NoticeBean entries, travel through Java
 * serialization. The constants at the end match topic types that QuestionGroup.getTopicType
 * returns.
 */
package com.talrovex.video.bean.question;

import com.google.gson.annotations.SerializedName;
import com.talrovex.video.bean.DiscountEvent;
import com.talrovex.video.bean.course.AudioParent;
import com.talrovex.video.util.JsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 干货内容-收费音频-专栏内容-专栏信息
 */

public class Course implements AudioParent, Serializable {

    /**
     * Changing this value makes objects serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2915731994738999678L;

    private String guid;
    private int play_num;
    private String summary;
    private boolean have_free_audio;
    private String title;
    private String share_title;
    private List<Audio> audios;
    private List<NoticeBean> notice;
    /**
     * The annotation, not the Java field name, decides which JSON key fills this field, so the
     * field can be renamed without changing what is parsed.
     */
    @SerializedName("is_finished")
    private boolean isFinished;
    @SerializedName("status")
    private String status;
    private long time_published;
    private boolean available;
    /** 总课程数 */
    @SerializedName("programmes_total_number")
    private int programmeTotalNum;
    @SerializedName("discount_event")
    private DiscountEvent discountEvent;
    @SerializedName("is_current_user_following")
    private boolean isCurrentUserFollowing;
    /**
     * Typed Object so Gson keeps whatever JSON shape arrives (string, map or list) instead of
     * failing on a fixed type; getTopicImageUrl reduces it to one URL.
     */
    private Object topic_image;//专栏列表 封面图
    private Object topic_cover_image;//专栏详情 封面图

    private String topic_type;
    private long time_updated;

    private boolean is_buy;//用户是否购买过
    /**
     * Stored as a raw amount, but getGeneral_price returns a formatted label, so no getter here
     * hands back the number for arithmetic.
     */
    private double general_price;
    private double pro_price;
    private long time_created;
    private String topicTitle;
    private String topicImageUrl;
    private String topicCoverImageUrl;

    private String main;
    private String notes;

    /**
     * For Java serialization of a Course to succeed, each element here must be serializable at
     * runtime; the same holds for audios, notice and discountEvent.
     */
    private List<Respondent> respondent;

    public long getTime_published() {
        return time_published;
    }

    public void setTime_published(long time_published) {
        this.time_published = time_published;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public long getTime_updated() {
        return time_updated;
    }

    public void setTime_updated(long time_updated) {
        this.time_updated = time_updated;
    }

    public long getTime_created() {
        return time_created;
    }

    public void setTime_created(long time_created) {
        this.time_created = time_created;
    }

    public void setProgrammeTotalNum(int programmeTotalNum) {
        this.programmeTotalNum = programmeTotalNum;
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getPlay_num() {
        return play_num;
    }

    /**
     * Only an amount exactly equal to zero (including -0.0) gives the label 免费. Any other amount
     * gives the yen sign plus String.format with two decimals in the default locale. For example,
     * 9.9 gives "¥9.90", and 0.004 gives "¥0.00" because it is not exactly zero.
     */
    public String getGeneral_price() {
        if (general_price == 0) {
            return "免费";
        } else {
            return "¥" + String.format("%.2f", general_price);
        }
    }

    public void setGeneral_price(double general_price) {
        this.general_price = general_price;
    }

    /**
     * Same labelling as getGeneral_price applied to pro_price, e.g. 19.999 rounds to "¥20.00".
     */
    public String getPro_price() {
        if (pro_price == 0) {
            return "免费";
        } else {
            return "¥" + String.format("%.2f", pro_price);
        }
    }

    public void setPro_price(double pro_price) {
        this.pro_price = pro_price;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public List<Respondent> getRespondent() {
        return respondent;
    }

    public boolean isIs_buy() {
        return is_buy;
    }

    public void setIs_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }

    public boolean isHave_free_audio() {
        return have_free_audio;
    }

    public void setHave_free_audio(boolean have_free_audio) {
        this.have_free_audio = have_free_audio;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public List<Audio> getAudios() {
        return audios;
    }

    public void setAudios(List<Audio> audios) {
        this.audios = audios;
    }

    public int getProgrammeTotalNum() {
        return programmeTotalNum;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public boolean isCurrentUserFollowing() {
        return isCurrentUserFollowing;
    }

    public void setCurrentUserFollowing(boolean currentUserFollowing) {
        isCurrentUserFollowing = currentUserFollowing;
    }

    public DiscountEvent getDiscountEvent() {
        return discountEvent;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    @Override
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Returns null without calling JsonUtils when no cover data was parsed. Otherwise it
     * recomputes the URL from the raw object on each call; the topicCoverImageUrl field plays no
     * part in the result.
     */
    public String getTopicCoverImageUrl() {
        if (topic_cover_image == null) {
            return null;
        } else {
            return JsonUtils.getFirstImageUrl(topic_cover_image);
        }
    }

    /**
     * Same null guard and extraction as getTopicCoverImageUrl, applied to topic_image.
     */
    public String getTopicImageUrl() {
        if (topic_image == null) {
            return null;
        } else {
            return JsonUtils.getFirstImageUrl(topic_image);
        }
    }

    /**
     * One notice entry, with main kept as Object so any JSON value shape survives parsing. It
     * declares no serialVersionUID, so the JVM derives one from the class shape, and any change to
     * its members alters it.
     */
    public static class NoticeBean implements Serializable {

        private String title;
        private String type;
        private Object main;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getMain() {
            return main;
        }

        public void setMain(Object main) {
            this.main = main;
        }
    }


    /**
     * These values equal what QuestionGroup.getTopicType returns for 72_question_list,
     * workplace_diary_list, new_question_list and classic_course_list, so they can be compared
     * against that result.
     */
    public static final String QUESTION_72 = "72_question";
    public static final String WORKPLACE_DIARY = "workplace_diary";
    public static final String NEW_QUESTION = "new_question";
    public static final String CLASSIC_COURSE = "classic_course";

}
