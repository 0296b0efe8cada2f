/*
 * Holds a batch of comments as an ordered list of ids plus a map from id to comment, and merges
 * later batches into this one. Both collections must be non-null before any add method runs, or
 * the addAll and putAll calls throw.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.Expose;

import java.util.HashMap;
import java.util.List;

public class NewComment {

    @Expose private HashMap<String, Comment> comments;
    @Expose private List<String> commentIds;


    /**
     * Appends the other batch's ids after the current ones, then merges its map. A repeated id is
     * added to the list a second time, but its map entry is simply replaced, so getCount can
     * exceed the number of distinct comments.
     */
    public void addNewComment(NewComment newComment) {
        addCommentIds(newComment.getCommentIds());
        addComments(newComment.getComments());
    }

    public void addCommentIds(List<String> commentIds) {
        this.commentIds.addAll(commentIds);
    }

    public void addComments(HashMap<String, Comment> comments) {
        this.comments.putAll(comments);
    }

    public List<String> getCommentIds() {
        return commentIds;
    }

    public void setCommentIds(List<String> commentIds) {
        this.commentIds = commentIds;
    }

    public void setComments(HashMap<String, Comment> comments) {
        this.comments = comments;
    }

    public HashMap<String, Comment> getComments() {
        return comments;
    }

    /**
     * Counts list ids, not map entries. A batch with no id list reports 0 instead of throwing.
     */
    public int getCount() {
        if (commentIds == null) {
            return 0;
        }
        return commentIds.size();
    }
}
