/*
 * Pairs a user's profile with that user's timeline. Each timeline entry holds a headline, an
 * object title, a creation time and a free-form data payload. The only mapping rule is that the
 * JSON key `userinfo` fills the `userInfo` field.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.SerializedName;
import com.talrovex.video.account.bean.User;

import java.util.List;

public class UserCenterBean {

    /**
     * The payload key is `userinfo`; the field and its accessors use other casings.
     */
    @SerializedName("userinfo")
    private User userInfo;
    private List<TimelineBean> timeline;

    public List<TimelineBean> getTimeline() {
        return timeline;
    }

    public User getUserinfo() {
        return userInfo;
    }

    public void setTimeline(List<TimelineBean> timeline) {
        this.timeline = timeline;
    }

    public void setUserinfo(User userInfo) {
        this.userInfo = userInfo;
    }


    public static class TimelineBean {

        /**
         * Kept as Object because each timeline entry's payload can have a different shape. Callers
         * must inspect its runtime type before using it.
         */
        private Object data;
        private String headline;
        private String object_title;
        private String time_created;

        public Object getData() {
            return data;
        }

        public String getHeadline() {
            return headline;
        }

        /**
         * Exposes the `object_title` field under a camelCase name.
         */
        public String getObjectTitle() {
            return object_title;
        }

        public String getTimeCreated() {
            return time_created;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public void setHeadline(String headline) {
            this.headline = headline;
        }

        public void setObjectTitle(String object_title) {
            this.object_title = object_title;
        }

        public void setTimeCreated(String time_created) {
            this.time_created = time_created;
        }

    }
}
