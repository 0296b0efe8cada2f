/*
 * Models one entry of the discovery feed and maps its "item_type" string to an integer view-type
 * code. The codes here are numbered separately from those in Item and overlap them (8 is AD here
 * but POST in Item), so a code is only meaningful with the class that produced it. The items and
 * item payloads are left untyped for the caller to convert.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemFind implements Serializable {
    //发现
    public static final int DISCOVERY_TOP_GROUP = 0;
    public static final int DISCOVERY_AUTHOR_GROUP = 1;
    public static final int DISCOVERY_CHARACTERISTIC_POLYMERIZATION_GROUP = 2;
    public static final int DISCOVERY_ARTICLE_GROUP = 3;
    public static final int DISCOVERY_TAG_GROUP = 4;
    public static final int DISCOVERY_EVENT_GROUP = 5;
    public static final int DISCOVERY_NOVEL_GROUP = 6;
    public static final int TIVITV = 7;
    public static final int AD = 8;
    public static final int DUIBA_GOODS = 9;
    public static final int AUCTION = 10;//拍卖
    public static final int TAG_SPECIAL = 11;
    public static final int HOTLIST = 12;
    public static final int WORD_LIST = 13;
    public static final int MENU_MODULE = 14;
    public static final int SUBSCRIBE_TAG_LIST = 15;
    //未支持类型
    public static final int NOT_SUPPORTED_TYPE = -1;
    private static final long serialVersionUID = -8732966195791031127L;
    @SerializedName("item_type")
    @Expose private String item_type;
    @SerializedName("group_title")
    @Expose private String groupTitle;
    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives here: a map, a list or a
     * primitive.
     */
    @Expose private Object items;
    @Expose private Object item;
    @Expose private String outside_link;
    @Expose private String item_title;

    public static String itemKey() {
        return "item_type";
    }

    /**
     * Classifies by the type string alone. Unlike Item.getItemViewType it does not check ad style,
     * so "ad" always maps to AD. A null argument makes the String switch throw
     * NullPointerException.
     */
    public static int getItemViewType(String type) {
        switch (type) {
            case "discovery_top_group":
                return DISCOVERY_TOP_GROUP;
            case "discovery_author_group":
                return DISCOVERY_AUTHOR_GROUP;
            case "discovery_article_group":
                return DISCOVERY_ARTICLE_GROUP;
            case "discovery_event_group":
                return DISCOVERY_EVENT_GROUP;
            case "discovery_novel_group":
                return DISCOVERY_NOVEL_GROUP;
            case "discovery_tag_group":
                return DISCOVERY_TAG_GROUP;
            case "discovery_characteristic_polymerization_group":
                return DISCOVERY_CHARACTERISTIC_POLYMERIZATION_GROUP;
            case "tivitv":
                return TIVITV;
            case "ad":
                return AD;
            case "duiba-goods":
                return DUIBA_GOODS;
            case "auction":
                return AUCTION;
            case "tag-special":
                return TAG_SPECIAL;
            case "hotlist":
                return HOTLIST;
            case "word_list":
                return WORD_LIST;
            case "menu_module":
                return MENU_MODULE;
            case "subscribe_tag_list":
                return SUBSCRIBE_TAG_LIST;
            // Any unlisted string, including an empty one, ends up as NOT_SUPPORTED_TYPE (-1).
            default:
                return NOT_SUPPORTED_TYPE;
        }
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object object) {
        this.item = object;
    }

    public String getItemType() {
        return item_type;
    }

    public void setItemType(String item_type) {
        this.item_type = item_type;
    }

    public Object getItems() {
        return items;
    }

    public String getOutsideLink() {
        return outside_link;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }
}
