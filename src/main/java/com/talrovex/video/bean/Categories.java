/*
 * Holds a tag category with its id, name, description, follower count and whether the current user
 * follows it. The tag image stays an untyped raw value.
 */
package com.talrovex.video.bean;

public class Categories {

    private String tag_guid;
    private String tag;
    private String description;
    /**
     * Returned raw by getTag_image, unlike the other beans that convert image values to URLs, so
     * callers must resolve it themselves.
     */
    private Object tag_image;
    /**
     * Changing the following flag does not touch this count, so the two must be updated
     * separately.
     */
    private int number_of_followers;
    private boolean is_current_user_following;

    public String getDescription() {
        return description;
    }

    public int getNumber_of_followers() {
        return number_of_followers;
    }

    public String getTag() {
        return tag;
    }

    public String getTag_guid() {
        return tag_guid;
    }

    public Object getTag_image() {
        return tag_image;
    }

    public boolean isIs_current_user_following() {
        return is_current_user_following;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_current_user_following(boolean is_current_user_following) {
        this.is_current_user_following = is_current_user_following;
    }

    public void setNumber_of_followers(int number_of_followers) {
        this.number_of_followers = number_of_followers;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTag_guid(String tag_guid) {
        this.tag_guid = tag_guid;
    }

    public void setTag_image(Object tag_image) {
        this.tag_image = tag_image;
    }
}
