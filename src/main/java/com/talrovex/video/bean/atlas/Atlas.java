/*
 * Holds one atlas record: title, summary, authors, tags, a list of AtlasContent entries, share
 * data, and engagement counts with flags for the current user's vote and bookmark. Fields with
 * SerializedName map to snake_case JSON keys, and the cover image is kept as a raw Object that
 * JsonUtils turns into a URL when read. The counter mutators setCollectState, setUpvoteState,
 * subNumberOfComments, setNumberOfComments and setNumberOfUpvotes keep their counts at zero or
 * above. The class is Serializable, so the whole object can be passed or stored in serialized
 * form.
 */
package com.talrovex.video.bean.atlas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrovex.video.account.bean.User;
import com.talrovex.video.bean.Tag;
import com.talrovex.video.util.JsonUtils;

import java.io.Serializable;
import java.util.List;

public class Atlas implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after the class changes;
     * altering the value makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = -2548932501033802995L;
    @Expose
    private String context;
    @Expose
    private List<User> authors;
    @Expose
    private String title;
    @Expose
    private String summary;
    @SerializedName("number_of_contents")
    private int numberOfContents;
    /**
     * Typed as Object so any JSON value is stored unchanged; getAtlasCoverImage reduces it to the
     * first image URL through JsonUtils.
     */
    @SerializedName("atlas_cover_image")
    private Object atlasCoverImage;
    @Expose
    private List<Tag> tags;
    @SerializedName("atlas_content")
    private List<AtlasContent> atlasContent;
    @Expose
    private String main;
    @Expose
    private int guid;
    @SerializedName("number_of_shares")
    private int numberOfShares;
    @SerializedName("number_of_bookmarks")
    private int numberOfBookmarks;
    @SerializedName("number_of_reads")
    private int numberOfReads;
    @SerializedName("number_of_upvotes")
    private int numberOfUpvotes;
    @SerializedName("if_current_user_voted")
    private boolean currentUserVoted;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_link")
    private String shareLink;
    @SerializedName("if_current_user_bookmarked")
    private boolean currentUserBookmarked;
    @SerializedName("time_created")
    private long timeCreated;
    @SerializedName("time_published")
    private long timePublished;
    /**
     * 是否置顶
     */
    @SerializedName("is_stick")
    private boolean isStick;
    /**
     * 是否是民主呈现类型的模板
     */
    @SerializedName("is_flow_type")
    private boolean isFlowType;
    /**
     * 评论数
     */
    @SerializedName("number_of_comments")
    private int numberOfComments;

    public void setTimePublished(long timePublished) {
        this.timePublished = timePublished;
    }

    public boolean isFlowType() {
        return isFlowType;
    }

    /**
     * Has no upper bound and returns the new count, so a caller can show it straight away.
     */
    public int addNumberOfComments() {
        numberOfComments++;
        return numberOfComments;
    }

    /**
     * Decrements only while the count is positive, so the result never drops below zero; a count
     * of 0 stays 0 and is returned.
     */
    public int subNumberOfComments() {
        if (numberOfComments > 0)
            numberOfComments--;
        return numberOfComments;
    }

    public boolean isStick() {
        return isStick;
    }

    public String getAtlasCoverImage() {
        return JsonUtils.getFirstImageUrl(atlasCoverImage);
    }

    /**
     * Counts the content entries actually held, independent of the numberOfContents field; a null
     * list yields 0.
     */
    public int getAtlasImageNum() {
        return atlasContent == null ? 0 : atlasContent.size();
    }

    public List<AtlasContent> getAtlasContent() {
        return atlasContent;
    }

    /**
     * Returns the first author, or null when the list is null or empty.
     */
    public User getAuthor() {
        return authors != null && authors.size() > 0 ? authors.get(0) : null;
    }

    public String getContext() {
        return context;
    }


    public int getGuid() {
        return guid;
    }

    public String getMain() {
        return main;
    }

    /**
     * Same result as getAtlasImageNum: the size of atlasContent, or 0 when it is null.
     */
    public int getTotalNum() {
        return atlasContent == null ? 0 : atlasContent.size();
    }


    public int getNumberOfBookmarks() {
        return numberOfBookmarks;
    }

    public int getNumberOfComments() {
        return numberOfComments;
    }

    public int getNumberOfContents() {
        return numberOfContents;
    }

    public int getNumberOfReads() {
        return numberOfReads;
    }

    public int getNumberOfShares() {
        return numberOfShares;
    }

    public int getNumberOfUpvotes() {
        return numberOfUpvotes;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getSummary() {
        return summary;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public long getTimeCreated() {
        return timeCreated;
    }

    public long getTimePublished() {
        return timePublished;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCurrentUserBookmarked() {
        return currentUserBookmarked;
    }

    public boolean isCurrentUserVoted() {
        return currentUserVoted;
    }

    public void setAtlasContent(List<AtlasContent> atlasContent) {
        this.atlasContent = atlasContent;
    }

    public void setAtlasCoverImage(Object atlasCoverImage) {
        this.atlasCoverImage = atlasCoverImage;
    }

    public void setAuthors(List<User> authors) {
        this.authors = authors;
    }

    /**
     * Sets the bookmark flag and moves the count one step in the same direction, floored at zero;
     * a count of 0 with isCollect false gives max(0, -1) = 0. The previous flag is not checked, so
     * each call changes the count and callers should call it once per real change.
     */
    public void setCollectState(boolean isCollect) {
        currentUserBookmarked = isCollect;
        int sub = this.getNumberOfBookmarks() + (isCollect ? 1 : -1);
        numberOfBookmarks = Math.max(0, sub);
    }

    public void setCurrentUserBookmarked(boolean currentUserBookmarked) {
        this.currentUserBookmarked = currentUserBookmarked;
    }

    public void setCurrentUserVoted(boolean currentUserVoted) {
        this.currentUserVoted = currentUserVoted;
    }

    public void setFlowType(boolean isFlowType) {
        this.isFlowType = isFlowType;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public void setMain(String main) {
        this.main = main;
    }

    /**
     * Stores the value as given, without the zero floor that the comment and upvote setters apply.
     */
    public void setNumberOfBookmarks(int numberOfBookmarks) {
        this.numberOfBookmarks = numberOfBookmarks;
    }

    public void setNumberOfComments(int numberOfComments) {
        // Negative input is stored as 0; for example, -3 becomes max(-3, 0) = 0.
        this.numberOfComments = Math.max(numberOfComments, 0);
    }

    public void setNumberOfReads(int numberOfReads) {
        this.numberOfReads = numberOfReads;
    }

    public void setNumberOfShares(int numberOfShares) {
        this.numberOfShares = numberOfShares;
    }

    public void setNumberOfUpvotes(int numberOfUpvotes) {
        // Floors at zero, the same way setNumberOfComments does.
        this.numberOfUpvotes = Math.max(numberOfUpvotes, 0);
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setTimeCreated(long timeCreated) {
        this.timeCreated = timeCreated;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpvoteState(boolean isUpvote) {
        // Mirrors setCollectState for votes: the flag is set and the count moves by plus or minus
        // one, never below zero.
        currentUserVoted = isUpvote;
        int sub = this.getNumberOfUpvotes() + (isUpvote ? 1 : -1);
        numberOfUpvotes = Math.max(0, sub);
    }

    public List<User> getAuthors() {
        return authors;
    }
}
