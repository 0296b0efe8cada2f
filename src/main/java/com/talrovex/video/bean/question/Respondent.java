/*
 * Holds one respondent's profile as parsed from JSON and carried through Java serialization. Most
 * accessors read or write fields directly, while getAvatar turns an avatar that arrives as a
 * string or as structured image data into one URL string.
 */
package com.talrovex.video.bean.question;

import com.google.gson.annotations.SerializedName;
import com.talrovex.video.util.JsonUtils;

import java.io.Serializable;

public class Respondent implements Serializable {

    /**
     * Changing this value stops previously serialized Respondent objects from deserializing, which
     * fails with InvalidClassException.
     */
    private static final long serialVersionUID = 7307224554624665473L;

    private String introduction;
    /**
     * Typed Object so that either a URL string or structured image data survives parsing;
     * setAvatar accepts either shape.
     */
    private Object avatar;
    private String type_of_verification;
    @SerializedName("guid")
    private String guid;
    private String signature;
    private boolean is_current_user_following;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    private String username;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Null stays null, and a String is returned unchanged without touching JsonUtils. Any other
     * shape, such as a parsed map or list, goes to JsonUtils.getFirstImageUrl, which picks the
     * URL.
     */
    public String getAvatar() {
        if (avatar == null) {
            return null;
        } else if (avatar instanceof String) {
            return avatar.toString();
        }
        return JsonUtils.getFirstImageUrl(avatar);
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }


    public String getType_of_verification() {
        return type_of_verification;
    }

    public void setType_of_verification(String type_of_verification) {
        this.type_of_verification = type_of_verification;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isIs_current_user_following() {
        return is_current_user_following;
    }

    public void setIs_current_user_following(boolean is_current_user_following) {
        this.is_current_user_following = is_current_user_following;
    }

}
