/*
 * Holds the rules and the question-and-answer text for a wealth figure. Rules pair an action with
 * its notes, description and two integer indexes. Text entries pair a subtitle with body text.
 * Apart from the `q&a` key mapping, every accessor returns or stores its field unchanged.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WealthFigureInfo {

    private List<RulesBean> rules;
    /**
     * The payload key `q&a` cannot be a Java identifier, so it is mapped onto this field.
     */
    @SerializedName("q&a")
    private List<TextBean> text;

    public List<RulesBean> getRules() {
        return rules;
    }

    public List<TextBean> getText() {
        return text;
    }

    public void setRules(List<RulesBean> rules) {
        this.rules = rules;
    }

    public void setText(List<TextBean> text) {
        this.text = text;
    }

    /**
     * One scoring rule. Its two indexes are ints, stored as sent.
     */
    public static class RulesBean {
        /**
         * action : 视频点赞
         * contribution_index : 1
         * description : xx
         * notes : 观看一分钟，则对该视频点赞自动加一分
         * wealth_index : 1
         */

        private String action;
        private int contribution_index;
        private String description;
        private String notes;
        private int wealth_index;

        public String getAction() {
            return action;
        }

        public int getContributionIndex() {
            return contribution_index;
        }

        /**
         * Reads the `description` field despite the accessor's spelling.
         */
        public String getDestriction() {
            return description;
        }

        public String getNotes() {
            return notes;
        }

        public int getWealthIndex() {
            return wealth_index;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setContributionIndex(int contribution_index) {
            this.contribution_index = contribution_index;
        }

        /**
         * Writes the `description` field that `getDestriction` reads.
         */
        public void setDestriction(String description) {
            this.description = description;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setWealthIndex(int wealth_index) {
            this.wealth_index = wealth_index;
        }
    }

    /**
     * One question-and-answer entry, made of a subtitle and its text.
     */
    public static class TextBean {
        /**
         * subtitle : 怎么获得财富值
         * text : xxx
         */

        private String subtitle;
        private String text;

        public String getSubtitle() {
            return subtitle;
        }

        public String getText() {
            return text;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
