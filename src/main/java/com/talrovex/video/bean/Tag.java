/*
 * Describes a tag or topic that can also stand for a special column, marked by
 * `is_special_column`. Alternate JSON keys let the same class read the id from `tag_guid`, `guid`
 * or `column_guid`, and the image from `tag_image` or `tag_avatar`. The two image fields are raw
 * objects that are resolved lazily into cached URL strings on first request. The display name and
 * publish time each fall back between two fields. The nested `Posts` list carries post summaries
 * that can be passed through an Android `Parcel`.
 */
package com.talrovex.video.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrovex.video.util.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Tag implements Serializable {
    /**
     * Fixed so that Java serialization of stored instances stays compatible. Changing it makes
     * previously serialized tags unreadable.
     */
    private static final long serialVersionUID = -4982807671022711074L;

    @Expose
    private boolean is_special_column = false;

    @Expose
    private List<String> categories;

    @SerializedName("number_of_posts")
    private int numberOfPosts = 0;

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

    @Expose
    private int number_of_followers;

    @Expose
    private String description;

    /**
     * Accepts either `tag_image` or `tag_avatar` from the payload. Stays raw until `formTagImage`
     * resolves it.
     */
    @SerializedName(alternate = {"tag_avatar"},value = "tag_image")
    private Object tag_image;

    /**
     * Accepts `tag_guid`, `guid` or `column_guid`, which lets column payloads map onto this class.
     */
    @SerializedName(alternate = {"guid", "column_guid"}, value = "tag_guid")
    private int tag_guid;

    @Expose
    private String share_link;

    @Expose
    private String tag;

    private String subtype;

    @Expose
    private String title;

    @Expose
    private boolean is_current_user_following;

    @Expose
    private ArrayList<Posts> posts;

    @Expose
    private Object cover_image;

    @Expose
    private int time_post_published;

    /**
     * Cache for `getTagImageUrl`. Null means either not yet resolved or nothing could be resolved,
     * so in both cases resolution is tried again.
     */
    private String parsedTagImageUrl;

    /**
     * Cache for `getCoverImageUrl`, with the same null meaning as the tag image cache.
     */
    private String parsedCoverImageUrl;

    @SerializedName("time_published")
    private int time_published;

    /**
     * A string cover is taken as the URL as-is, and any other shape goes through `JsonUtils`. A
     * null cover leaves the cache untouched.
     */
    public void formCoverImage(){
        if (cover_image != null ){
            if (cover_image instanceof String){
                parsedCoverImageUrl = (String) cover_image;
            }else{
                parsedCoverImageUrl = JsonUtils.getFirstImageUrl(cover_image);
            }
        }
    }

    /**
     * Same rule as `formCoverImage`, but it fills `parsedTagImageUrl` from `tag_image`.
     */
    public void formTagImage(){
        if(tag_image != null){
            if(tag_image instanceof String){
                parsedTagImageUrl = (String) tag_image;
            }else{
                parsedTagImageUrl = JsonUtils.getFirstImageUrl(tag_image);
            }
        }
    }

    public List<String> getCategories() {
        return categories;
    }

    /**
     * Resolves lazily on first use. If resolution yields null, each later call repeats the attempt
     * rather than caching the miss.
     */
    public String getCoverImageUrl() {
        if (parsedCoverImageUrl == null){
            formCoverImage();
        }
        return parsedCoverImageUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getNumberOfAtlas() {
        return numberOfAtlas;
    }

    public int getNumberOfFmAudio() {
        return numberOfFmAudio;
    }

    public int getNumberOfFollowers() {
        return number_of_followers;
    }

    public int getNumberOfImages() {
        return numberOfImages;
    }

    public int getNumberOfPosts() {
        return numberOfPosts;
    }

    public int getNumberOfVideos() {
        return numberOfVideos;
    }

    public int getNumberOfWords() {
        return numberOfWords;
    }

    public ArrayList<Posts> getPosts() {
        return posts;
    }

    public String getShareLink() {
        return share_link;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getTag() {
        // `TextUtils.isEmpty` treats both null and "" as empty. For example, title "" and tag
        // "news" gives "news", while title "Robots" wins over any tag.
        return !TextUtils.isEmpty(title)?title:tag;
    }

    public int getTagGuid() {
        return tag_guid;
    }

    public Object getTagImage() {
        return tag_image;
    }

    /**
     * Resolves lazily. No shown setter changes `tag_image`, so a filled cache stays in step with
     * the raw value.
     */
    public String getTagImageUrl() {
        if (parsedTagImageUrl == null){
            formTagImage();
        }
        return parsedTagImageUrl;
    }

    /**
     * Returns the raw object's `toString` rather than a resolved URL. For a string image the
     * result equals the URL, but for a JSON object it is that object's textual form.
     */
    public String getTagImageUrlStr() {
        if (tag_image == null){
            return null;
        }
        return tag_image.toString();
    }

    public int getTimePublished() {
        // Example: `time_post_published` 0 and `time_published` 1500 gives 1500. Any non-zero post
        // time wins.
        return time_post_published!=0?time_post_published:time_published;
    }

    public boolean isCurrentUserFollowing() {
        return is_current_user_following;
    }

    public boolean isSpecialColumn() {
        return is_special_column;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsCurrentUserFollowing(boolean is_current_user_following) {
        this.is_current_user_following = is_current_user_following;
    }

    public void setIsSpecialColumn(boolean is_special_column) {
        this.is_special_column = is_special_column;
    }

    public void setNumberOfFollowers(int number_of_followers) {
        this.number_of_followers = number_of_followers;
    }

    public void setPosts(ArrayList<Posts> posts) {
        this.posts = posts;
    }

    public void setShareLink(String share_link) {
        this.share_link = share_link;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagGuid(int tag_guid) {
        this.tag_guid = tag_guid;
    }

    /**
     * Writes only `time_published`. If `time_post_published` is non-zero, `getTimePublished` keeps
     * returning that value instead.
     */
    public void setTimePublished(int time_published) {
        this.time_published = time_published;
    }

    /**
     * A post summary whose times and read count are all held as strings. The thumbnail is stored
     * raw and resolved to a URL only when read.
     */
    public static class Posts implements Parcelable, Serializable {
        private String human_time_published;
        private String title;
        private String post_guid;
        private Object thumb_image;
        private String time_updated;
        private String time_created;
        private String number_of_reads;
        private String short_url;
        private String time_published;

        public String getHuman_time_published() {
            return human_time_published;
        }

        public String getNumber_of_reads() {
            return number_of_reads;
        }

        public String getPost_guid() {
            return post_guid;
        }

        public String getShort_url() {
            return short_url;
        }

        /**
         * Returns a URL derived through `JsonUtils`, not the raw object that `setThumb_image`
         * stored.
         */
        public String getThumb_image() {
            return JsonUtils.getFirstImageUrl(thumb_image);
        }

        public String getTime_created() {
            return time_created;
        }

        public String getTime_published() {
            return time_published;
        }

        public String getTime_updated() {
            return time_updated;
        }

        public String getTitle() {
            return title;
        }

        public void setHuman_time_published(String human_time_published) {
            this.human_time_published = human_time_published;
        }

        public void setNumber_of_reads(String number_of_reads) {
            this.number_of_reads = number_of_reads;
        }

        public void setPost_guid(String post_guid) {
            this.post_guid = post_guid;
        }

        public void setShort_url(String short_url) {
            this.short_url = short_url;
        }

        public void setThumb_image(Object thumb_image) {
            this.thumb_image = thumb_image;
        }

        public void setTime_created(String time_created) {
            this.time_created = time_created;
        }

        public void setTime_published(String time_published) {
            this.time_published = time_published;
        }

        public void setTime_updated(String time_updated) {
            this.time_updated = time_updated;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Empty constructor, used to build an instance before filling it through the setters.
         */
        public Posts(){

        }

        /**
         * Reads fields in exactly the order `writeToParcel` writes them. Reordering either side,
         * or adding a field to only one side, shifts every later value.
         */
        protected Posts(Parcel in) {
            post_guid = in.readString();
            title = in.readString();
            time_created = in.readString();
            time_published = in.readString();
            time_updated = in.readString();
            number_of_reads = in.readString();
            // `readValue` needs a class loader to rebuild whatever object type was written for the
            // thumbnail.
            thumb_image = in.readValue(Posts.class.getClassLoader());
            human_time_published = in.readString();
            short_url = in.readString();
        }

        /**
         * The write order here is the contract for the `Parcel` constructor: guid, title, three
         * times, reads, thumbnail, human time, short URL.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(post_guid);
            dest.writeString(title);
            dest.writeString(time_created);
            dest.writeString(time_published);
            dest.writeString(time_updated);
            dest.writeString(number_of_reads);
            dest.writeValue(thumb_image);
            dest.writeString(human_time_published);
            dest.writeString(short_url);
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static `CREATOR` field to rebuild `Posts` objects and arrays from
         * a parcel.
         */
        public static final Parcelable.Creator<Posts> CREATOR = new Parcelable.Creator<Posts>() {
            @Override
            public Posts createFromParcel(Parcel in) {
                return new Posts(in);
            }

            @Override
            public Posts[] newArray(int size) {
                return new Posts[size];
            }
        };
    }
}
