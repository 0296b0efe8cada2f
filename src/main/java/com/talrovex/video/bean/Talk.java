/*
 * Holds one talk entry as a plain data record: its text, status, id, creation time, like and
 * comment counts, and its author as a `User`. It also carries the current user's upvote flag and a
 * starred flag, along with an auction id. No method derives or checks anything; each getter
 * returns its field exactly as stored.
 */
package com.talrovex.video.bean;

import com.talrovex.video.account.bean.User;

public class Talk {

    private String status;
    private String talk;
    private int talk_guid;
    /**
     * Stored as a long, unlike the int ids. Only the shown setter and getter touch it, so its unit
     * is whatever the caller supplies.
     */
    private long time_created;
    private boolean if_current_user_upvoted;
    private int auction_guid;
    private int comment_num;
    private boolean is_comment_stared;
    private int like_num;
    private User user;

    public int getAuction_guid() {
        return auction_guid;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getStatus() {
        return status;
    }

    public String getTalk() {
        return talk;
    }

    public int getTalk_guid() {
        return talk_guid;
    }

    public long getTime_created() {
        return time_created;
    }

    public User getUser() {
        return user;
    }

    public boolean isIf_current_user_upvoted() {
        return if_current_user_upvoted;
    }

    /**
     * Uses a different naming pattern from `isIf_current_user_upvoted`, but still returns the
     * stored flag unchanged.
     */
    public boolean is_comment_stared() {
        return is_comment_stared;
    }

    public void setAuction_guid(int auction_guid) {
        this.auction_guid = auction_guid;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setIf_current_user_upvoted(boolean if_current_user_upvoted) {
        this.if_current_user_upvoted = if_current_user_upvoted;
    }

    public void setIs_comment_stared(boolean is_comment_stared) {
        this.is_comment_stared = is_comment_stared;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTalk(String talk) {
        this.talk = talk;
    }

    public void setTalk_guid(int talk_guid) {
        this.talk_guid = talk_guid;
    }

    public void setTime_created(long time_created) {
        this.time_created = time_created;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
