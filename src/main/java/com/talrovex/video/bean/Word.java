/*
 * Models one article-like item with counters, publish time, images, comments and an optional audio
 * track, and exposes that track to the player side through AudioInterface. Image fields arrive as
 * untyped Objects and are turned into URLs or sizes through JsonUtils when read, while
 * setCollectState and setUpvoteState keep each per-user flag and its counter in step. The audio
 * getters forward to a separate Audio built by generateAudioObject from guid, audio, title and
 * duration, so that method must run after those fields are set and before any AudioInterface
 * getter is called.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrovex.video.R;
import com.talrovex.video.audioservice.AudioInterface;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.util.JsonUtils;

import java.io.Serializable;
import java.util.List;

public class Word implements Serializable, AudioInterface {

    @Expose
    private String author_name;
    /**
     * 文章guid
     */
    @Expose
    private String guid;
    @Expose
    private String main;
    /**
     * Counters are ints here, so the state setters below can add to and subtract from them
     * directly.
     */
    @Expose
    private int number_of_bookmarks;
    @Expose
    private int number_of_comments;
    @Expose
    private int number_of_reads;
    @Expose
    private int number_of_shares;
    @Expose
    private int number_of_upvotes;
    @Expose
    private String related_url;
    /**
     * 发布时间
     */
    @Expose
    private long time_published;
    @Expose
    private String title;
    @Expose
    private String type;
    @Expose
    private String related_guid;
    @Expose
    private String subtype;
    @Expose
    private float relevance;
    /**
     * The three image fields are raw Objects; the URL getters below return an empty string when a
     * field is null and otherwise ask JsonUtils for a value.
     */
    @Expose
    private Object word_thumbnail_image;
    @Expose
    private Object word_image;

    @SerializedName("is_stick")
    private boolean isStick;
    @Expose
    private Object word_cover_image;
    @Expose
    private List<Comment> word_comments;
    @Expose
    private String item_type;
    @Expose
    private boolean if_current_user_voted;
    @Expose
    private boolean if_current_user_bookmarked;

    @Expose
    private String context;
    @Expose
    private String audio;
    @Expose
    private String detail;
    /**
     * 音频时长
     */
    @Expose
    private long duration;
    private Audio audioObject;

    public String getAuthor_name() {
        return author_name;
    }

    public String getGuid() {
        return guid;
    }

    public String getMain() {
        return main;
    }

    public int getNumber_of_bookmarks() {
        return number_of_bookmarks;
    }

    public int getNumber_of_comments() {
        return number_of_comments;
    }

    public int getNumber_of_reads() {
        return number_of_reads;
    }

    public int getNumber_of_shares() {
        return number_of_shares;
    }

    public int getNumber_of_upvotes() {
        return number_of_upvotes;
    }

    public String getRelated_url() {
        return related_url;
    }

    public long getTime_published() {
        return time_published;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getRelated_guid() {
        return related_guid;
    }

    public String getSubtype() {
        return subtype;
    }

    public float getRelevance() {
        return relevance;
    }

    public String getWordThumbImage() {// 文章封面图片
        if (word_thumbnail_image != null) {
            return JsonUtils.getFirstImageUrl(word_thumbnail_image);
        } else {
            return "";
        }
    }

    /**
     * Width is parsed from the key JsonUtils.getFirstKey returns for word_thumbnail_image: the key
     * is split on underscores and the first part read as an int, so a key such as 640_480 gives
     * 640. A first part that is not a number makes Integer.parseInt throw NumberFormatException.
     */
    public int getWordThumbImageWidth() {
        return Integer.parseInt(JsonUtils.getFirstKey(word_thumbnail_image).split("_")[0]);
    }

    /**
     * Same split as the width getter, taking the second part, so 640_480 gives 480; a key with no
     * underscore leaves no index 1 and throws ArrayIndexOutOfBoundsException.
     */
    public int getWordThumbImageHeight() {
        return Integer.parseInt(JsonUtils.getFirstKey(word_thumbnail_image).split("_")[1]);
    }

    public String getWordCoverImage() {
        if (word_cover_image != null) {
            return JsonUtils.getFirstImageUrl(word_cover_image);
        } else {
            return "";
        }
    }

    public String getWordImage() {// 文章相关图片
        if (word_image != null) {
            return JsonUtils.getFirstImageUrl(word_image);
        } else {
            return "";
        }
    }

    /**
     * Returns 0 when word_image is null; otherwise the width comes from
     * JsonUtils.getFirstArrayItemWidth rather than from a key split as for the thumbnail.
     */
    public int getWordImageWidth() {
        if (word_image != null) {
            return JsonUtils.getFirstArrayItemWidth(word_image);
        }
        return 0;
    }

    public int getWordImageHeight() {
        if (word_image != null) {
            return JsonUtils.getFirstArrayItemHeight(word_image);
        }
        return 0;
    }

    public List<Comment> getWord_comments() {
        return word_comments;
    }

    public String getItem_type() {
        return item_type;
    }

    public boolean isIf_current_user_voted() {
        return if_current_user_voted;
    }

    public boolean isIf_current_user_bookmarked() {
        return if_current_user_bookmarked;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setNumber_of_bookmarks(int number_of_bookmarks) {
        this.number_of_bookmarks = number_of_bookmarks;
    }

    public void setNumber_of_comments(int number_of_comments) {
        this.number_of_comments = number_of_comments;
    }

    public void setNumber_of_reads(int number_of_reads) {
        this.number_of_reads = number_of_reads;
    }

    public void setRelevance(float relevance) {
        this.relevance = relevance;
    }

    public void setNumber_of_shares(int number_of_shares) {
        this.number_of_shares = number_of_shares;
    }

    public void setNumber_of_upvotes(int number_of_upvotes) {
        this.number_of_upvotes = number_of_upvotes;
    }

    public void setRelated_url(String related_url) {
        this.related_url = related_url;
    }

    public void setTime_published(long time_published) {
        this.time_published = time_published;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRelated_guid(String related_guid) {
        this.related_guid = related_guid;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public void setIf_current_user_voted(boolean if_current_user_voted) {
        this.if_current_user_voted = if_current_user_voted;
    }

    public void setIf_current_user_bookmarked(boolean if_current_user_bookmarked) {
        this.if_current_user_bookmarked = if_current_user_bookmarked;
    }

    public void setWord_comments(List<Comment> word_comments) {
        this.word_comments = word_comments;
    }

    /**
     * Sets the bookmark flag and moves the count one step to match, never below zero: 3 becomes 4
     * on true, and 0 stays 0 on false because Math.max(0, -1) is 0. The previous flag is not
     * compared, so passing true twice raises the count twice.
     */
    public void setCollectState(boolean collectState) {
        if_current_user_bookmarked = collectState;
        if (if_current_user_bookmarked)
            number_of_bookmarks = Math.max(0, number_of_bookmarks + 1);
        else
            number_of_bookmarks = Math.max(0, number_of_bookmarks - 1);
    }

    /**
     * Same rule for upvotes: the flag is set and number_of_upvotes goes up or down by one, floored
     * at zero.
     */
    public void setUpvoteState(boolean upvoteState) {
        if_current_user_voted = upvoteState;
        if (if_current_user_voted)
            number_of_upvotes = Math.max(0, number_of_upvotes + 1);
        else
            number_of_upvotes = Math.max(0, number_of_upvotes - 1);
    }

    public boolean isStick() {
        return isStick;
    }

    public String getContext() {
        return context;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Builds a new Audio from the current guid, audio URL, title and duration with a fixed list
     * play-button image, replacing any Audio built earlier.
     */
    public void generateAudioObject() {
        audioObject = new Audio();
        audioObject.setGuid(guid);
        audioObject.setAudio_url(audio);
        audioObject.setAudioImageRes(R.mipmap.tmt_list_play_btn_image);
        audioObject.setTitle(title);
        audioObject.setAudio_time(duration);
    }

    /**
     * Each AudioInterface method forwards to audioObject, so calling one before
     * generateAudioObject throws NullPointerException.
     */
    @Override
    public String getAudioName() {
        return audioObject.getTitle();
    }

    @Override
    public String getAudioType() {
        return audioObject.getAudioType();
    }

    @Override
    public int getAudioId() {
        return audioObject.getAudioId();
    }

    @Override
    public String getAudioParentTitle() {
        return audioObject.getAudioParentTitle();
    }

    @Override
    public int getAudioParentId() {
        return audioObject.getAudioParentId();
    }

    @Override
    public boolean isAudioAvaliable() {
        return audioObject.isAudioAvaliable();
    }

    @Override
    public String getAudioImageUrl() {
        return audioObject.getAudioImageUrl();
    }

    @Override
    public int getAudioImageRes() {
        return audioObject.getAudioImageRes();
    }

    @Override
    public String getAudioUrl() {
        return audioObject.getAudio_url();
    }

    @Override
    public long getAudioDuration() {
        return audioObject.getAudioDuration();
    }

    public Audio getAudioObject() {
        return audioObject;
    }

    /**
     * Changing this value makes previously serialized Word instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6389138201386722968L;
}
