/*
 * Holds one titled, typed group of content items as a mutable bean: the outer object carries a
 * title, a type string and a list of ItemsBean entries, and each entry carries author, identifier,
 * text, counter, link and publish-time values plus two per-user flags. Every accessor except
 * getWord_image returns or replaces its field unchanged, so whatever fills these objects decides
 * all the values; nothing here validates or converts them.
 */
package com.talrovex.video.bean;

import com.talrovex.video.util.JsonUtils;

import java.util.List;

public class WinkListEntity {

    private String item_title;
    private String item_type;
    /**
     * The list is stored by reference as given to setItems and stays null until set; getItems
     * hands back that same reference, so changes made through it show up here.
     */
    private List<ItemsBean> items;

    public String getItem_title() {
        return item_title;
    }

    public String getItem_type() {
        return item_type;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested, so entries can be created without an outer WinkListEntity instance; each one
     * describes a single item in the group.
     */
    public static class ItemsBean {

        private String author_name;
        private String guid;
        private String main;
        /**
         * All five counters, number_of_bookmarks through number_of_upvotes, are kept as strings,
         * so any arithmetic or comparison on them needs parsing first.
         */
        private String number_of_bookmarks;
        private String number_of_comments;
        private String number_of_reads;
        private String number_of_shares;
        private String number_of_upvotes;
        private String related_url;
        /**
         * Publish time is a string here as well, returned exactly as stored.
         */
        private String time_published;
        private String title;
        private String type;
        /**
         * Declared as Object rather than String because its raw value is only interpreted when
         * read, by getWord_image handing it to JsonUtils.
         */
        private Object word_image;
        private String detail;
        /**
         * Both per-user flags are primitives, so they read false until a setter changes them.
         */
        private boolean if_current_user_bookmarked;
        private boolean if_current_user_voted;

        public String getAuthor_name() {
            return author_name;
        }

        public String getDetail() {
            return detail;
        }

        public String getGuid() {
            return guid;
        }

        public String getMain() {
            return main;
        }

        public String getNumber_of_bookmarks() {
            return number_of_bookmarks;
        }

        public String getNumber_of_comments() {
            return number_of_comments;
        }

        public String getNumber_of_reads() {
            return number_of_reads;
        }

        public String getNumber_of_shares() {
            return number_of_shares;
        }

        public String getNumber_of_upvotes() {
            return number_of_upvotes;
        }

        public String getRelated_url() {
            return related_url;
        }

        public String getTime_published() {
            return time_published;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Unlike the other getters this one converts: the stored Object goes to
         * JsonUtils.getFirstImageUrl and that String result is returned, so the getter's type
         * differs from the setter's Object parameter.
         */
        public String getWord_image() {
            return JsonUtils.getFirstImageUrl(word_image);
        }

        public boolean isIf_current_user_bookmarked() {
            return if_current_user_bookmarked;
        }

        public boolean isIf_current_user_voted() {
            return if_current_user_voted;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public void setIf_current_user_bookmarked(boolean if_current_user_bookmarked) {
            this.if_current_user_bookmarked = if_current_user_bookmarked;
        }

        public void setIf_current_user_voted(boolean if_current_user_voted) {
            this.if_current_user_voted = if_current_user_voted;
        }

        public void setMain(String main) {
            this.main = main;
        }

        public void setNumber_of_bookmarks(String number_of_bookmarks) {
            this.number_of_bookmarks = number_of_bookmarks;
        }

        public void setNumber_of_comments(String number_of_comments) {
            this.number_of_comments = number_of_comments;
        }

        public void setNumber_of_reads(String number_of_reads) {
            this.number_of_reads = number_of_reads;
        }

        public void setNumber_of_shares(String number_of_shares) {
            this.number_of_shares = number_of_shares;
        }

        public void setNumber_of_upvotes(String number_of_upvotes) {
            this.number_of_upvotes = number_of_upvotes;
        }

        public void setRelated_url(String related_url) {
            this.related_url = related_url;
        }

        public void setTime_published(String time_published) {
            this.time_published = time_published;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWord_image(Object word_image) {
            this.word_image = word_image;
        }

    }
}
