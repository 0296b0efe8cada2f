/*
 * Models one playable audio item parsed by Gson and adapts it to AudioInterface for the audio
 * service. An item may hang off a topic (Course) or an AudioColumn, and the AudioInterface methods
 * check the topic first and fall back to the column for type, availability and parent title. Raw
 * image values stay as Objects and become URL strings through JsonUtils.getFirstImageUrl when
 * read. Prices are stored as doubles and formatted as display text. setTopic keeps topic and
 * mParent in step, and isValidAudio gates playback on duration, flag and URL together.
 */
package com.talrovex.video.bean.question;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.audioservice.AudioInterface;
import com.talrovex.video.bean.course.AudioParent;
import com.talrovex.video.util.JsonUtils;

import java.io.Serializable;
import java.util.List;

public class Audio implements Serializable, AudioInterface {
    /**
     * Values returned by getAudioType; a topic takes precedence over a column.
     */
    public static final String TOPIC = "topic";
    public static final String AUDIO_COLUMN = "audio_column";

    public @interface AudioType {
    }

    /**
     * Fixed so serialized instances stay readable after changes to the class.
     */
    private static final long serialVersionUID = 9213119744897259577L;

    @Expose
    private String guid;
    @Expose
    private String title;
    @Expose
    private String summary;
    @Expose
    private String main;
    @Expose
    private long time_created;
    private long time_published;
    @Expose
    private boolean is_free;
    /**
     * Parent topic; when non-null it decides availability, audio type, parent id and parent title
     * in the AudioInterface methods.
     */
    @Expose
    private Course topic;
    @Expose
    private String audio_url;
    @Expose
    private List<User> questioner;
    @Expose
    private int play_num;
    @Expose
    private List<Respondent> respondent;
    @Expose
    private String topic_guid;
    /**
     * Duration; zero marks the item as not playable in isValidAudio, and this is also what
     * getAudioDuration reports.
     */
    @Expose
    private long audio_time;
    private Object audio_vertical_cover_image;
    private Object audio_horizontal_cover_image;
    private String section_guid;
    private int num_of_comments;
    private int num_of_upvotes;
    private boolean is_play;
    private boolean is_buy;
    /**
     * Parent column, used when topic is null; its guid overrides audio_column_guid and its buy
     * flag feeds isAudioAvaliable.
     */
    private AudioColumn audio_column;

    private double general_price;
    private double pro_price;

    /**
     * Written by both setTopic and setParent.
     */
    private AudioParent mParent;

    private String own_type;
    private String own_guid;

    private Object audio_image;

    private List<NoticeBean> notice;

    private String bouns_key;
    private String share_title;

    private boolean have_audio;
    @Expose
    private String discount_notes;
    private String audio_column_guid;

    /**
     * All three checks must pass: non-zero audio_time, have_audio set, and a non-empty audio_url,
     * where TextUtils.isEmpty treats null and "" alike. For example, audio_time 120 with
     * have_audio false returns false before the URL is looked at.
     */
    public boolean isValidAudio() {
        if (audio_time == 0) {
            return false;
        }
        if (!isHave_audio()) {
            return false;
        }
        return !TextUtils.isEmpty(audio_url);
    }

    @Override
    public String toString() {
        return "Audio{" +
                "guid='" + guid + '\'' +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", main='" + main + '\'' +
                ", time_created=" + time_created +
                ", time_published=" + time_published +
                ", is_free=" + is_free +
                ", topic=" + topic +
                ", audio_url='" + audio_url + '\'' +
                ", questioner=" + questioner +
                ", play_num=" + play_num +
                ", respondent=" + respondent +
                ", topic_guid='" + topic_guid + '\'' +
                ", audio_time=" + audio_time +
                ", audio_vertical_cover_image=" + audio_vertical_cover_image +
                ", audio_horizontal_cover_image=" + audio_horizontal_cover_image +
                ", section_guid='" + section_guid + '\'' +
                ", num_of_comments=" + num_of_comments +
                ", num_of_upvotes=" + num_of_upvotes +
                ", is_play=" + is_play +
                ", is_buy=" + is_buy +
                ", audio_column=" + audio_column +
                ", general_price=" + general_price +
                ", pro_price=" + pro_price +
                ", mParent=" + mParent +
                ", own_type='" + own_type + '\'' +
                ", own_guid='" + own_guid + '\'' +
                ", audio_image=" + audio_image +
                ", notice=" + notice +
                ", bouns_key='" + bouns_key + '\'' +
                ", share_title='" + share_title + '\'' +
                ", have_audio=" + have_audio +
                ", discount_notes='" + discount_notes + '\'' +
                ", audio_column_guid='" + audio_column_guid + '\'' +
                '}';
    }

    /**
     * Returns null when no horizontal cover was set, otherwise the URL that
     * JsonUtils.getFirstImageUrl pulls from the raw value; the vertical cover and audio_image
     * getters follow the same pattern.
     */
    public String getAudio_horizontal_cover_image() {
        if (audio_horizontal_cover_image == null) {
            return null;
        }
        return JsonUtils.getFirstImageUrl(audio_horizontal_cover_image);
    }

    public boolean isHave_audio() {
        return have_audio;
    }

    public void setHave_audio(boolean have_audio) {
        this.have_audio = have_audio;
    }

    public String getDiscount_notes() {
        return discount_notes;
    }

    public void setDiscount_notes(String discount_notes) {
        this.discount_notes = discount_notes;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getAudio_vertical_cover_image() {
        if (audio_vertical_cover_image == null) {
            return null;
        }
        return JsonUtils.getFirstImageUrl(audio_vertical_cover_image);
    }

    public void setBouns_key(String bouns_key) {
        this.bouns_key = bouns_key;
    }

    public String getBouns_key() {
        return bouns_key;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public void setIs_play(boolean is_play) {
        this.is_play = is_play;
    }

    public boolean isIs_free() {
        return is_free;
    }

    /**
     * Flag set only through setIs_play here; isAudioAvaliable treats it as granting access when
     * there is no topic.
     */
    public boolean is_play() {
        return is_play;
    }

    public boolean is_buy() {
        return is_buy;
    }

    public void setIs_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }

    public boolean is_free() {
        return is_free;
    }

    public void setIs_free(boolean is_free) {
        this.is_free = is_free;
    }

    public long getTime_created() {
        return time_created;
    }

    public void setTime_created(long time_created) {
        this.time_created = time_created;
    }

    public AudioParent getParent() {
        return topic;
    }

    /**
     * No-argument constructor that leaves every field at its default, so Gson or callers fill the
     * object through fields or setters.
     */
    public Audio() {

    }

    public AudioColumn getAudio_column() {
        return audio_column;
    }

    public void setAudio_column(AudioColumn audio_column) {
        this.audio_column = audio_column;
    }

    public List<User> getQuestioners() {
        return questioner;
    }

    public void setQuestioners(List<User> questioner) {
        this.questioner = questioner;
    }

    public List<Respondent> getRespondent() {
        return respondent;
    }

    public void setRespondent(List<Respondent> respondent) {
        this.respondent = respondent;
    }

    public Course getTopic() {
        return topic;
    }

    /**
     * Also stores the topic as mParent, so both fields refer to the same parent.
     */
    public void setTopic(Course topic) {
        this.topic = topic;
        this.mParent = topic;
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getTime_published() {
        return time_published;
    }

    public void setTime_published(long time_published) {
        this.time_published = time_published;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    /**
     * Uses the first respondent's avatar; a null list, an empty list or a null first entry yields
     * null instead of an exception, which getAudioImageUrl relies on.
     */
    public String getRespondentImageUrl() {
        if (respondent == null || respondent.size() == 0 || respondent.get(0) == null) {
            return null;
        }
        return respondent.get(0).getAvatar();
    }

    public String getTopic_guid() {
        return topic_guid;
    }

    public void setTopic_guid(String topic_guid) {
        this.topic_guid = topic_guid;
    }

    public long getAudio_time() {
        return audio_time;
    }

    public void setAudio_time(long audio_time) {
        this.audio_time = audio_time;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getSection_guid() {
        return section_guid;
    }

    public void setSection_guid(String section_guid) {
        this.section_guid = section_guid;
    }

    /**
     * Zero gives "免费"; otherwise "¥" plus the double's text, so 9.9 gives "¥9.9" and 20 gives
     * "¥20.0". getGeneral_price formats the same way.
     */
    public String getPro_price() {
        if (pro_price == 0) {
            return "免费";
        }
        return "¥" + pro_price;
    }

    public String getGeneral_price() {
        if (general_price == 0) {
            return "免费";
        }
        return "¥" + general_price;
    }

    public String getAudio_image() {
        if (audio_image == null) {
            return null;
        }
        return JsonUtils.getFirstImageUrl(audio_image);
    }

    /**
     * Unformatted text of the raw price: 0 gives "0.0", unlike getGeneral_price, which gives "免费".
     */
    public String getGeneralPrice() {
        return "" + general_price;
    }

    public String getProPrice() {
        return "" + pro_price;
    }

    public void setPro_price(double pro_price) {
        this.pro_price = pro_price;
    }

    public void setGeneral_price(double general_price) {
        this.general_price = general_price;
    }

    public int getNum_of_comments() {
        return num_of_comments;
    }

    public void setNum_of_comments(int num_of_comments) {
        this.num_of_comments = num_of_comments;
    }

    public int getNum_of_upvotes() {
        return num_of_upvotes;
    }

    public void setNum_of_upvotes(int num_of_upvotes) {
        this.num_of_upvotes = num_of_upvotes;
    }

    public String getOwn_type() {
        return own_type;
    }

    public void setOwn_type(String own_type) {
        this.own_type = own_type;
    }

    public String getOwn_guid() {
        return own_guid;
    }

    public void setOwm_guid(String own_guid) {
        this.own_guid = own_guid;
    }

    public void setParent(AudioParent mParent) {
        this.mParent = mParent;
    }

    /**
     * Prefers the nested column's guid; the standalone audio_column_guid is returned only when
     * audio_column is null.
     */
    public String getAudio_column_guid() {
        if (audio_column != null) {
            return audio_column.getGuid();
        }
        return audio_column_guid;
    }

    public void setAudio_column_guid(String audio_column_guid) {
        this.audio_column_guid = audio_column_guid;
    }

    /**
     * START 以下为 AudioInterface 必须覆写的方法
     **/
    public int audioImageRes;

    /**
     * Stores the int that getAudioImageRes hands back unchanged.
     */
    public void setAudioImageRes(int audioImageRes) {
        this.audioImageRes = audioImageRes;
    }

    /**
     * Parses guid as a decimal int: "105" gives 105, while null, non-numeric text or a value
     * beyond int range is caught and gives 0.
     */
    @Override
    public int getAudioId() {
        try {
            return Integer.parseInt(guid);
        } catch (Exception e) {
            return 0;
        }
    }

    public void convertToAudioPiece(){

    }

    /**
     * Uses the first respondent's avatar as the item's image, so it is null when there are no
     * respondents.
     */
    @Override
    public String getAudioImageUrl() {
        return this.getRespondentImageUrl();
    }

    @Override
    public String getAudioName() {
        return this.title;
    }

    @Override
    public long getAudioDuration() {
        return this.audio_time;
    }

    @Override
    public String getAudioUrl() {
        return this.getAudio_url();
    }

    /**
     * With a topic, availability is the topic's isAvailable result. Without one, the item is
     * available when it has no column, the column is bought, or is_play is true; for example, a
     * column with buy false and is_play false gives false.
     */
    @Override
    public boolean isAudioAvaliable() {
        if (this.getTopic() != null) {
            return this.getTopic().isAvailable();
        } else return this.getAudio_column() == null || this.getAudio_column().isBuy() || this.is_play();
    }

    /**
     * The topic wins: an item with both a topic and a column reports TOPIC, and one with neither
     * returns null.
     */
    @Override
    @AudioType
    public String getAudioType() {
        if (this.getTopic() != null) {
            return TOPIC;
        } else if (this.getAudio_column() != null) {
            return AUDIO_COLUMN;
        }
        return null;
    }

    @Override
    public int getAudioImageRes() {
        return this.audioImageRes;
    }

    /**
     * Parses the topic's guid; a null topic throws a NullPointerException inside the try, so both
     * that case and an unparsable guid return 0.
     */
    @Override
    public int getAudioParentId() {
        try {
            return Integer.parseInt(this.getTopic().getGuid());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Title of the topic if present, else of the column, else null, in the same precedence as
     * getAudioType.
     */
    @Override
    public String getAudioParentTitle() {
        if (this.getTopic() != null) {
            return this.getTopic().getTitle();
        } else if (this.getAudio_column() != null) {
            return this.getAudio_column().getTitle();
        }
        return null;
    }

    /**
     * END 以下为 AudioInterface 必须覆写的方法
     **/


    public static class NoticeBean implements Serializable {
        /**
         * title : 10折下单
         * type : buy
         * main :
         */

        private String title;
        private String type;
        /**
         * Typed Object so any JSON value is kept as parsed; its getter returns it without
         * conversion.
         */
        private Object main;

        public Object getMain() {
            return main;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setMain(Object main) {
            this.main = main;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


}
