/*
 * Holds one column record with two parallel sets of id and title fields, plain `column_*` and
 * `special_column_*`. The id and title getters prefer the special value and fall back to the plain
 * one. The cover image is kept as a raw object and turned into a URL through
 * `JsonUtils.getFirstImageUrl` each time it is asked for, with no caching. Follower, post and
 * media counts are plain ints that are stored and returned without being combined or checked.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.JsonUtils;

import java.util.List;

public class SpecialColumn {

    @Expose
    private int column_guid;

    @Expose
    private String column_title;

    @Expose
    private String column_summary;

    /**
     * Typed as Object because the cover may arrive in more than one JSON shape. Only
     * `getColumnCoverImageUrl` interprets it.
     */
    @Expose
    private Object column_cover_image;

    @Expose
    private List<User> column_authors;

    @Expose
    private List<String> categories;

    @Expose
    private long column_time_created;

    @Expose
    private long column_time_updated;

    @Expose
    private long column_time_published;

    @Expose
    private int number_of_followers;

    @SerializedName("number_of_posts")
    private int number_of_posts;

    /**
     * Filled from the JSON key `share_link`, while the Java field uses camelCase.
     */
    @SerializedName("share_link")
    private String shareLink;

    @Expose
    private boolean is_current_user_following;

    /**
     * Overrides `column_title` in `getColumn_title` whenever it is non-empty.
     */
    @Expose
    private String special_column_title;

    /**
     * Overrides `column_guid` in `getColumn_guid` whenever it is non-zero. Since an int defaults
     * to 0, zero stands for "not supplied".
     */
    @Expose
    private int special_column_guid;

    /**
     * Kept apart from `number_of_followers`. No getter merges the two counts, so callers must pick
     * the one that matches the payload.
     */
    @Expose
    private int number_of_special_column_followers;

    @SerializedName("number_of_words")
    private int numberOfWords = 0;

    @SerializedName("number_of_atlas")
    private int numberOfAtlas = 0;

    @SerializedName("number_of_videos")
    private int numberOfVideos = 0;

    @SerializedName("number_of_fm_audio")
    private int numberOfFmAudio = 0;

    @SerializedName("number_of_images")
    private int numberOfImages = 0;

    public List<String> getCategories() {
        return categories;
    }

    /**
     * A null cover returns null before `JsonUtils` is called. Otherwise the URL is derived again
     * on every call, because nothing is cached here.
     */
    public String getColumnCoverImageUrl(){
        if (column_cover_image == null){
            return null;
        }
        return JsonUtils.getFirstImageUrl(column_cover_image);
    }


    public List<User> getColumn_authors() {
        return column_authors;
    }

    /**
     * Example: special 12 and column 5 gives 12, while special 0 and column 5 gives 5. As a
     * result, a special id of exactly 0 can never be returned from here.
     */
    public int getColumn_guid() {
        if (special_column_guid != 0){
            return special_column_guid;
        }
        return column_guid;
    }

    public String getColumn_summary() {
        return column_summary;
    }

    public long getColumn_time_created() {
        return column_time_created;
    }

    public long getColumn_time_published() {
        return column_time_published;
    }

    public long getColumn_time_updated() {
        return column_time_updated;
    }

    /**
     * Example: special title "" and column title "Daily" gives "Daily". Any special title that
     * `AppUtils.isEmptyString` accepts as non-empty wins.
     */
    public String getColumn_title() {
        if (!AppUtils.isEmptyString(special_column_title)){
            return special_column_title;
        }
        return column_title;
    }

    public User getFirstAuthor(){
        // Returns null both for a null list and for an empty one, so callers only need a single
        // null check. Otherwise it returns the element at index 0.
        return AppUtils.isListEmpty(column_authors)?null :column_authors.get(0);
    }

    public int getNumberOfAtlas() {
        return numberOfAtlas;
    }

    public int getNumberOfFmAudio() {
        return numberOfFmAudio;
    }

    public int getNumberOfImages() {
        return numberOfImages;
    }

    public int getNumberOfVideos() {
        return numberOfVideos;
    }

    public int getNumberOfWords() {
        return numberOfWords;
    }

    public int getNumber_of_followers() {
        return number_of_followers;
    }

    public int getNumber_of_posts() {
        return number_of_posts;
    }

    public int getNumber_of_special_column_followers() {
        return number_of_special_column_followers;
    }

    public String getShareLink() {
        return shareLink;
    }

    /**
     * Raw accessor that skips the fallback in `getColumn_guid`, so it returns 0 when no special id
     * was set.
     */
    public int getSpecial_column_guid() {
        return special_column_guid;
    }

    /**
     * Raw accessor that skips the fallback in `getColumn_title`.
     */
    public String getSpecial_column_title() {
        return special_column_title;
    }

    public boolean isIs_current_user_following() {
        return is_current_user_following;
    }

    /**
     * A second accessor for the same flag as `isIs_current_user_following`. Both always agree.
     */
    public boolean is_current_user_following() {
        return is_current_user_following;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setColumn_authors(List<User> column_authors) {
        this.column_authors = column_authors;
    }

    public void setColumn_cover_image(Object column_cover_image) {
        this.column_cover_image = column_cover_image;
    }

    public void setColumn_guid(int column_guid) {
        this.column_guid = column_guid;
    }

    public void setColumn_summary(String column_summary) {
        this.column_summary = column_summary;
    }

    public void setColumn_time_created(long column_time_created) {
        this.column_time_created = column_time_created;
    }

    public void setColumn_time_published(long column_time_published) {
        this.column_time_published = column_time_published;
    }

    public void setColumn_time_updated(long column_time_updated) {
        this.column_time_updated = column_time_updated;
    }

    public void setColumn_title(String column_title) {
        this.column_title = column_title;
    }

    public void setIs_current_user_following(boolean is_current_user_following) {
        this.is_current_user_following = is_current_user_following;
    }

    public void setNumber_of_followers(int number_of_followers) {
        this.number_of_followers = number_of_followers;
    }

    public void setNumber_of_posts(int number_of_posts) {
        this.number_of_posts = number_of_posts;
    }

    public void setNumber_of_special_column_followers(int number_of_special_column_followers) {
        this.number_of_special_column_followers = number_of_special_column_followers;
    }

    /**
     * A non-zero value here changes what `getColumn_guid` returns from then on.
     */
    public void setSpecial_column_guid(int special_column_guid) {
        this.special_column_guid = special_column_guid;
    }

    /**
     * A non-empty value here changes what `getColumn_title` returns from then on.
     */
    public void setSpecial_column_title(String special_column_title) {
        this.special_column_title = special_column_title;
    }
}
