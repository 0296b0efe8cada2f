/*
 * Models one recommendation section of topic subscriptions. Each section holds a title, a type and
 * a list of items; each item holds its own tags; and each tag holds a name, an id, a follower
 * count and a raw image. The nesting mirrors the sample payloads in the field comments. The only
 * derived value is the tag image, which is turned into a URL on read.
 */
package com.talrovex.video.bean;

import com.talrovex.video.util.JsonUtils;

import java.util.List;

public class TopicSubscribeEntity {

    /**
     * item_title : 为你推荐
     * item_type : recommended
     * items : [{"guid":"","tags":[{"number_of_followers":402,"tag":"机器人","tag_guid":"63","tag_image":{}}],"tags_num":3,"title":""},{"guid":"","tags":[{"number_of_followers":355,"tag":"春节","tag_guid":"33","tag_image":{}}],"tags_num":3,"title":""},{"guid":"","tags":[{"number_of_followers":1022,"tag":"科技","tag_guid":"19","tag_image":{}}],"tags_num":3,"title":""}]
     */

    private String item_title;
    /**
     * A type string that callers can branch on. This class does not interpret it.
     */
    private String item_type;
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
     * One entry in `items`. It pairs a title and guid with its own list of tags.
     */
    public static class ItemsBean {
        /**
         * guid :
         * tags : [{"number_of_followers":402,"tag":"机器人","tag_guid":"63","tag_image":{}}]
         * tags_num : 3
         * title :
         */

        private String guid;
        /**
         * Stored as sent, not computed from `tags`. In the sample payload it reads 3 while the
         * list holds one entry, so it must not be used as the list size.
         */
        private int tags_num;
        private String title;
        private List<TagsBean> tags;

        public String getGuid() {
            return guid;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public int getTags_num() {
            return tags_num;
        }

        public String getTitle() {
            return title;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public void setTags_num(int tags_num) {
            this.tags_num = tags_num;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * A single tag inside an item. Here the id is a string, not an int.
         */
        public static class TagsBean {
            /**
             * number_of_followers : 402
             * tag : 机器人
             * tag_guid : 63
             * tag_image : {}
             */

            private int number_of_followers;
            private String tag;
            private String tag_guid;
            /**
             * Raw image value, kept as Object because its JSON shape can vary. An empty object in
             * the payload still deserializes into a value here.
             */
            private Object tag_image;

            public int getNumber_of_followers() {
                return number_of_followers;
            }

            public String getTag() {
                return tag;
            }

            public String getTag_guid() {
                return tag_guid;
            }

            /**
             * Returns a URL derived through `JsonUtils` rather than the raw object that
             * `setTag_image` stores.
             */
            public String getTag_image() {
                return JsonUtils.getFirstImageUrl(tag_image);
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
    }
}
