/*
 * Carries one comment as read from JSON, with its author, the comment and commentator it answers,
 * vote counts, the current user's vote and star flags, a deletion flag and a level number, and can
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * form a pair that must keep the same fields in the same order with the same types, since a Parcel
 * stores no field names and one mismatch shifts every later read.
 */
package com.talrovex.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talrovex.video.account.bean.User;

public class Comment implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild a Comment through the protected constructor, and
     * newArray to allocate typed arrays when it unmarshals lists or arrays of comments.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    @Expose
    private String attitude;
    @Expose
    private int build_level;
    @Expose
    private String comment;
    @Expose
    private int comment_father_id;
    @Expose
    private int comment_id;
    @Expose
    private String device_type;
    @Expose
    private int father_commentator_id;
    @Expose
    private String father_commentator_username;
    @Expose
    private boolean if_current_user_downvotes;
    @Expose
    private boolean if_current_user_upvoted;
    @Expose
    private boolean is_comment_stared;
    @Expose
    private boolean is_del;
    @Expose
    private int number_of_downvotes;
    @Expose
    private int number_of_upvotes;
    /**
     * Held as a long and moved with writeLong and readLong; the unit is whatever the JSON
     * supplies.
     */
    @Expose
    private long time_created;
    @Expose
    private User user;

    /**
     * Reads in exactly the order writeToParcel writes: int id, string device type, long time, and
     * so on through build_level. A new field has to be added at the same position in both methods,
     * or every value after it lands in the wrong field.
     */
    protected Comment(Parcel in) {
        this.comment_id = in.readInt();
        this.device_type = in.readString();
        this.time_created = in.readLong();
        this.comment_father_id = in.readInt();
        this.father_commentator_id = in.readInt();
        this.father_commentator_username = in.readString();
        this.comment = in.readString();
        // Booleans travel as single bytes: true is written as 1 and any non-zero byte reads back
        // as true, so is_del true goes out as 1 and comes back true.
        this.is_comment_stared = in.readByte() != 0;
        this.number_of_upvotes = in.readInt();
        this.number_of_downvotes = in.readInt();
        this.if_current_user_upvoted = in.readByte() != 0;
        this.if_current_user_downvotes = in.readByte() != 0;
        this.attitude = in.readString();
        this.is_del = in.readByte() != 0;
        this.build_level = in.readInt();
    }

    public String getAttitude() {
        return attitude;
    }

    public int getBuild_level() {
        return build_level;
    }

    public String getComment() {
        return comment;
    }

    public int getComment_father_id() {
        return comment_father_id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public int getFather_commentator_id() {
        return father_commentator_id;
    }

    public String getFather_commentator_username() {
        return father_commentator_username;
    }

    public int getNumber_of_downvotes() {
        return number_of_downvotes;
    }

    public int getNumber_of_upvotes() {
        return number_of_upvotes;
    }

    public long getTime_created() {
        return time_created;
    }

    public User getUser() {
        return user;
    }

    public boolean isIf_current_user_downvotes() {
        return if_current_user_downvotes;
    }

    public boolean isIf_current_user_upvoted() {
        return if_current_user_upvoted;
    }

    public boolean isIs_comment_stared() {
        return is_comment_stared;
    }

    public boolean isIs_del() {
        return is_del;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public void setBuild_level(int build_level) {
        this.build_level = build_level;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setComment_father_id(int comment_father_id) {
        this.comment_father_id = comment_father_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setFather_commentator_id(int father_commentator_id) {
        this.father_commentator_id = father_commentator_id;
    }

    public void setFather_commentator_username(String father_commentator_username) {
        this.father_commentator_username = father_commentator_username;
    }

    public void setIf_current_user_downvotes(boolean if_current_user_downvotes) {
        this.if_current_user_downvotes = if_current_user_downvotes;
    }

    public void setIf_current_user_upvoted(boolean if_current_user_upvoted) {
        this.if_current_user_upvoted = if_current_user_upvoted;
    }

    public void setIs_comment_stared(boolean is_comment_stared) {
        this.is_comment_stared = is_comment_stared;
    }

    public void setIs_del(boolean is_del) {
        this.is_del = is_del;
    }

    public void setNumber_of_downvotes(int number_of_downvotes) {
        this.number_of_downvotes = number_of_downvotes;
    }

    public void setNumber_of_upvotes(int number_of_upvotes) {
        this.number_of_upvotes = number_of_upvotes;
    }

    public void setTime_created(long time_created) {
        this.time_created = time_created;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. The user field is not written,
        // so a Comment rebuilt from a Parcel has a null user until setUser is called.
        dest.writeInt(this.comment_id);
        dest.writeString(this.device_type);
        dest.writeLong(this.time_created);
        dest.writeInt(this.comment_father_id);
        dest.writeInt(this.father_commentator_id);
        dest.writeString(this.father_commentator_username);
        dest.writeString(this.comment);
        dest.writeByte((byte) (this.is_comment_stared ? 1 : 0));
        dest.writeInt(this.number_of_upvotes);
        dest.writeInt(this.number_of_downvotes);
        dest.writeByte((byte) (this.if_current_user_upvoted ? 1 : 0));
        dest.writeByte((byte) (this.if_current_user_downvotes ? 1 : 0));
        dest.writeString(this.attitude);
        dest.writeByte((byte) (this.is_del ? 1 : 0));
        dest.writeInt(this.build_level);
    }
}
