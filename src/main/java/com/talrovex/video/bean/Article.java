/*
 * Represents one article or post with Gson field mappings, and derives display values from the raw
 * fields on demand. Image URLs come from untyped image values, and the title and post id are each
 * chosen between two source fields. The relative-time and read-count strings are only filled after
 * formedTimestamp and formedReadCount are called. Bookmark and upvote toggles change both the flag
 * and the matching count together. Articles sort newest first by publish time through compareTo,
 * and the nested RelatedStock and Payment types carry attached stock and payment data.
 */
package com.talrovex.video.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.JsonUtils;
import com.talrovex.video.util.NumberFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable with a fixed serialVersionUID, so field changes must stay compatible with instances
 * already written in serialized form.
 */
public class Article implements Serializable, Comparable<Article> {

    private static final long serialVersionUID = 1L;

    /**
     * When non-zero, overrides post_guid in getPostGuid.
     */
    @Expose
    private int auction_guid;
    /**
     * Raw image value of unknown shape; getFeaturedImageUrl reduces it to one URL via JsonUtils.
     */
    @Expose
    private Object featured_image;
    /**
     * Untyped like featured_image; getThumbImage returns it raw and getThumbImageUrl returns it as
     * one URL.
     */
    @Expose
    private Object thumb_image;
    @Expose
    private List<User> authors;

    @Expose
    private long time_created;
    /**
     * Read as seconds: formedTimestamp multiplies it by 1000 before formatting, and compareTo
     * orders articles by it.
     */
    @SerializedName("time_published")
    private long time_published;
    @Expose
    private long time_updated;
    /**
     * Gson fills this from either a post_guid or a guid key in the input.
     */
    @SerializedName(value = "post_guid", alternate = "guid")
    private int post_guid;
    @SerializedName("title")
    private String title;
    @SerializedName("is_flow_type")
    private boolean isFlowType;
    @SerializedName("is_recommend_type")
    private boolean isRecommendType;
    @SerializedName("is_stick")
    private boolean isStick;
    @SerializedName("human_time_published")
    private String human_time_published;
    /**
     * When non-empty, getTitle returns this instead of title.
     */
    @SerializedName("post_title")
    private String post_title;
    @Expose
    private String main;
    @Expose
    private int number_of_reads;
    @Expose
    private int number_of_comments;
    @Expose
    private int number_of_bookmarks;
    @Expose
    private int number_of_upvotes;
    @Expose
    private String access;
    /**
     * Together with audio it decides haveAudio; zero means no audio even if a URL is set.
     */
    @Expose
    private int duration;
    @Expose
    private String audio;
    @Expose
    private boolean is_pro_post; //是否是pro文章
    @Expose
    private int time_collected; //加集的时间
    @Expose
    private boolean if_current_user_bookmarked;
    @Expose
    private boolean if_current_user_voted;
    @Expose
    private int is_popularize;
    @Expose
    private boolean is_reward;
    @Expose
    private String status;
    @Expose
    private String[] full_size_images;
    @Expose
    private List<Original> images;
    @Expose
    private List<Tag> tags;
    @Expose
    private Payment payment;
    @Expose
    private User reward_user;
    @Expose
    private int related_chinese_post_guid;
    @Expose
    private int related_english_post_guid;
    @Expose
    private String context;
    @Expose
    private float score;
    @Expose
    private String summary;
    @Expose
    private String alias;
    @Expose
    private String short_url;
    /**
     * Carries no Gson annotation and is read and written through getRejectMsg and setRejectMsg.
     */
    private String reject_msg;
    @SerializedName("limited_time")
    private int limitedTime;

    private RelatedStock stock;
    /**
     * Package-private flag, false by default and changed here only by setRead; this class has no
     * getter for it.
     */
    boolean hasRead = false;


    /**
     * 当前文章作者，取作者列表中的第一位
     *
     * @return 第一位作者，列表为空时返回 null
     */
    public User getAuthor() {
        if (AppUtils.isListEmpty(authors)) {
            return null;
        }
        return authors.get(0);
    }

    /**
     * Null until formedTimestamp runs; getFormedTimestamp returns this cached string and does not
     * recompute it.
     */
    private String formedTimestamp;
    private String formedReadCount; //格式化的阅读次数


    /**
     * Converts seconds to milliseconds for the formatter, e.g. a time_published of 1,000 becomes
     * 1,000,000; it must be called again after setTimePublished to refresh the cached string.
     */
    public void formedTimestamp() {
        formedTimestamp = DateTimeUtils.formatRelativeTime(getTimePublished() * 1000);
    }

    public void formedReadCount() {
        // Formats the current read count once; later setNumberOfReads calls leave formedReadCount
        // stale until this runs again.
        formedReadCount = NumberFormatter.formatThousands(getNumberOfReads());
    }

    public String getAccess() {
        return access;
    }

    public String getAlias() {
        return alias;
    }

    public String getAudioUrl() {
        return audio;
    }

    /**
     * Takes no argument and returns the stored authors list itself, so changes made to that list
     * affect this article.
     */
    public List<User> setAuthors() {
        return authors;
    }

    public String getContext() {
        return context;
    }

    public int getDuration() {
        return duration;
    }

    public String getFeaturedImageUrl() {
        return JsonUtils.getFirstImageUrl(featured_image);
    }

    public String getFormedReadCount() {
        return formedReadCount;
    }

    public String getFormedTimestamp() {
        return formedTimestamp;
    }

    public String[] getFullSizeImages() {
        return full_size_images;
    }

    public String getHumanTimePublished() {
        return human_time_published;
    }

    public List<Original> getImages() {
        return images;
    }

    public int getLimitedTime() {
        return limitedTime;
    }

    public String getMain() {
        return main;
    }

    public int getNumberOfBookmarks() {
        return number_of_bookmarks;
    }

    public int getNumberOfComments() {
        return number_of_comments;
    }

    public int getNumberOfReads() {
        return number_of_reads;
    }

    public int getNumberOfUpvotes() {
        return number_of_upvotes;
    }

    public List<String> getOriginImageUrls() {
        List<String> list = new ArrayList<>();
        // images must be non-null; each Original contributes its URL in list order, and an empty
        // images list gives an empty result.
        for (int i = 0; i < images.size(); i++) {
            list.add(images.get(i).getUrl());
        }
        return list;
    }

    public Payment getPayment() {
        return payment;
    }

    public int getPostGuid() {
        // Zero means no auction id: auction_guid 7 with post_guid 42 gives 7, while auction_guid 0
        // gives 42.
        if (this.auction_guid != 0) {
            return this.auction_guid;
        }
        return this.post_guid;
    }

    public String getRejectMsg() {
        return reject_msg;
    }

    public int getRelatedChinesePostGuid() {
        return related_chinese_post_guid;
    }

    public int getRelatedEnglishPostGuid() {
        return related_english_post_guid;
    }

    public String getRewardUserAvatar() {
        // reward_user must be non-null before this is called.
        return reward_user.getAvatarString();
    }

    public User getReward_user() {
        return reward_user;
    }

    public float getScore() {
        return score;
    }

    public String getShortUrl() {
        return short_url;
    }

    public String getStatus() {
        return status;
    }

    public RelatedStock getStock() {
        return stock;
    }

    public String getSummary() {
        return summary;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public Object getThumbImage() {
        return thumb_image;
    }

    public String getThumbImageUrl() {
        return JsonUtils.getFirstImageUrl(thumb_image);
    }

    public int getTimeCollected() {
        return time_collected;
    }

    public long getTimeCreated() {
        return time_created;
    }

    public long getTimePublished() {
        return time_published;
    }

    public long getTimeUpdated() {
        return time_updated;
    }

    public String getTitle() {

        // An empty or null post_title falls back to title, which may itself be null.
        if (!TextUtils.isEmpty(post_title)) {
            return post_title;
        }

        return title;
    }

    public boolean haveAudio() {
        // Both values must be set: duration 120 with an empty audio string gives false, and so
        // does duration 0 with a URL.
        if (duration == 0) {
            return false;
        }
        return !TextUtils.isEmpty(audio);
    }

    public boolean isCurrentUserBookmarked() {
        return if_current_user_bookmarked;
    }

    public boolean isCurrentUserVoted() {
        return if_current_user_voted;
    }

    public boolean isFlowType() {
        return isFlowType;
    }

    public int isPopularize() {
        return is_popularize;
    }

    public void setIs_pro_post(boolean is_pro_post) {
        this.is_pro_post = is_pro_post;
    }

    public boolean isProPost() {
        return is_pro_post;
    }

    public boolean isRecommendType() {
        return isRecommendType;
    }

    public boolean isReward() {
        return is_reward;
    }

    public boolean isStick() {
        return isStick;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setAuthor(User author) {
        // Replaces the first author in place, so authors must be non-null and non-empty or
        // List.set throws.
        authors.set(0, author);
    }

    /**
     * Update collect state and adjust the bookmark count, never below zero
     */
    public void setCollectState(boolean isCurrentUserBookmarked) {
        this.if_current_user_bookmarked = isCurrentUserBookmarked;
        // The new flag is not compared with the old one, so two calls with true add two. For
        // example, 0 bookmarks and false gives max(0, -1) = 0, and 5 and true gives 6.
        this.number_of_bookmarks = Math.max(0, isCurrentUserBookmarked ? number_of_bookmarks + 1 : number_of_bookmarks - 1);
    }

    public void setCurrentUserBookmarked(boolean if_current_user_bookmarked) {
        this.if_current_user_bookmarked = if_current_user_bookmarked;
    }

    public void setCurrentUserVoted(boolean if_current_user_voted) {
        this.if_current_user_voted = if_current_user_voted;
    }

    public void setFlowType(boolean flowType) {
        isFlowType = flowType;
    }

    public void setLimitedTime(int limitedTime) {
        this.limitedTime = limitedTime;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setNumberOfBookmarks(int number_of_bookmarks) {
        this.number_of_bookmarks = number_of_bookmarks;
    }

    public void setNumberOfComments(int number_of_comments) {
        this.number_of_comments = number_of_comments;
    }

    public void setNumberOfReads(int number_of_reads) {
        this.number_of_reads = number_of_reads;
    }

    public void setNumberOfUpvotes(int number_of_upvotes) {
        this.number_of_upvotes = number_of_upvotes;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void setPostGuid(int post_guid) {
        this.post_guid = post_guid;
    }

    public void setRead(boolean read) {
        hasRead = read;
    }

    public void setRecommendType(boolean recommendType) {
        isRecommendType = recommendType;
    }

    public void setRejectMsg(String reject_msg) {
        this.reject_msg = reject_msg;
    }

    public void setReward_user(User reward_user) {
        this.reward_user = reward_user;
    }

    /**
     * Takes an int and widens it into the float field.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStick(boolean stick) {
        isStick = stick;
    }

    public void setStock(RelatedStock stock) {
        this.stock = stock;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setThumbImage(Object thumb_image) {
        this.thumb_image = thumb_image;
    }

    public void setTimeCollected(int time_collected) {
        this.time_collected = time_collected;
    }

    public void setTimeCreated(long time_created) {
        this.time_created = time_created;
    }

    /**
     * Accepts an int and widens it to the long field.
     */
    public void setTimePublished(int time_published) {
        this.time_published = time_published;
    }

    public void setTimeUpdated(int time_updated) {
        this.time_updated = time_updated;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Update upvote state and adjust the upvote count, never below zero
     */
    public void setUpvoteState(boolean isCurrentUserVoted) {
        this.if_current_user_voted = isCurrentUserVoted;
        // Same rule as the bookmark count: 3 upvotes and false gives 2, 0 and false stays 0, and
        // repeated true calls keep adding.
        this.number_of_upvotes = Math.max(0, isCurrentUserVoted ? number_of_upvotes + 1 : number_of_upvotes - 1);
    }

    @Override
    public int compareTo(@NonNull Article another) {
        // Subtracts this publish time from the other's, so later times sort first. For example,
        // this at 100 and another at 200 gives 100, which places this after another.
        return (int) (another.time_published - time_published);
    }

    /**
     * Sets the same flag that isReward returns.
     */
    public void setisReward(boolean b) {
        is_reward = b;
    }

    /**
     * 股票数据
     */
    public static class RelatedStock {

        /**
         * Package-private with getters only, so only code in this package can assign these fields
         * directly.
         */
        String name;
        String stockcode;

        public String getName() {
            return name;
        }

        public String getStockcode() {
            return stockcode;
        }
    }

    /**
     * Payment record attached to an article; reward_info has no setter, and isAnonymou depends on
     * it being present.
     */
    public static class Payment {

        private String order_id;
        private float actual_price;
        private RewardInfo reward_info;
        private long payment_time;

        public float getActual_price() {
            return actual_price;
        }

        public String getOrder_id() {
            return order_id;
        }

        public long getPayment_time() {
            return payment_time;
        }

        public RewardInfo getReward_info() {
            return reward_info;
        }

        public boolean isAnonymou() {
            // reward_info must be non-null, otherwise this throws.
            return reward_info.isAnonymou();
        }

        public void setActual_price(float actual_price) {
            this.actual_price = actual_price;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPayment_time(long payment_time) {
            this.payment_time = payment_time;
        }

        public static class RewardInfo {
            int is_anonymou;

            public boolean isAnonymou() {
                // Only the value 1 counts as anonymous; 0, the default, and any other number give
                // false.
                return is_anonymou == 1;
            }
        }
    }


}
