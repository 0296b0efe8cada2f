/*
 * Describes one entry of a feed or list response and converts its "item_type" string into an
 * integer view-type code. Gson fills the fields from JSON, and the static getItemViewType reads
 * the type, ad style, layout flags and, for "round_table", the live status of the payload to
 * choose a code. Most types map straight to one constant. Types with variants look at a second
 * field, so that field must be filled before the item is classified. Any type the switch does not
 * know, and any round-table entry without a recognized status, gets NOT_SUPPORTED_TYPE.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.talrovex.video.chat.bean.ChatGroup;

import java.io.Serializable;

public class Item implements Serializable {

    //首页
    public static final int HOMEPAGE_TOP_GROUP = 0;
    public static final int HOMEPAGE_ARTICLE_GROUP = 1;
    public static final int HOMEPAGE_CHARACTERISTIC_RECTANGLE_GROUP = 2;
    public static final int HOMEPAGE_AUTHOR_GROUP = 3;
    public static final int HOMEPAGE_TAG_GROUP = 4;
    public static final int TIVITV = 5;
    public static final int COMMON_TOP_GROUP = 25;
    public static final int HOMEPAGE_LIST_BIMG_COMMON_GROUP = 20;//大图goups
    public static final int TOPIC_AUDIO_LIST = 19;
    public static final int HOMEPAGE_INFORMATION_FLOW_COMMON_GROUP = 21;// 信息流goups

    public static final int PERSONALIZED_RCOMMEND_LIST = 28;//个性化推荐
    public static final int SPECIAL_COLUMN_POSTS = 6;//专栏
    public static final int HOTLIST = 7;
    public static final int POST = 8;
    public static final int FOCUS_POST = 9;
    public static final int TAG_SPECIAL = 10;
    public static final int AUCTION = 11;//拍卖
    public static final int AD = 12;
    public static final int DUIBA_GOODS = 13;
    public static final int EVENT = 14;
    public static final int WORD = 15;
    public static final int NATIVE_AD = 16;
    public static final int PROGRESSBAR = 17;//加载中图标
    public static final int FOCUS_ATLAS = 24;    //和普通的atlas区分
    public static final int ATLAS = 22;
    public static final int VIDEO_ARTICLE = 23;
    public static final int VIDEO_ARTICLE_FEED = 27;
    public static final int WORD_LIST = 26;
    public static final int INTERESTED = 30;//兴趣推荐
    public static final int VIDEO_AD = 29;


    public static final int SPECIAL_REPORT_MULTI_CONTENT_LIST = 31;
    //音频
    public static final int FM_AUDIOS = 34;//音频
    public static final int FM_ALBUMS = 35;//音频分组 专辑
    public static final int FM_ALBUM_AUDIO_LIST = 32;//音频列表
    public static final int FM_NEWEST_AUDIO_LIST = 33;//音频列表
    //视频号 合集 系列
    public static final int VIDEO_TOPIC_VIDEO_LIST = 36;

    //圆桌卡片
    public static final int ROUND_TABLE_LIVING = 37;//正在直播
    public static final int ROUND_TABLE_COMMING = 38;//即将直播


    /**
     * Returned for unknown item_type strings and for round-table entries whose payload or status
     * can't be classified.
     */
    public static final int NOT_SUPPORTED_TYPE = -1;
    private static final long serialVersionUID = -4681971480779758131L;
    @SerializedName("item_type")
    @Expose private String item_type;
    @SerializedName("group_title")
    @Expose private String groupTitle;
    /**
     * Gson fills a field declared as Object with generic maps, lists or primitives, not with typed
     * beans, so callers must cast or convert it.
     */
    @Expose private Object items;
    /**
     * A round-table item is classified by live status only when this field holds a ChatGroup,
     * which requires a setItem call. Plain Gson parsing puts a map here.
     */
    @Expose private Object item;
    @SerializedName("item_data")
    private LinkedTreeMap itemData;
    @Expose boolean item_is_refresh;
    @Expose String ad_style;
    @Expose private String outside_link;
    @SerializedName(value = "item_title")
    String itemTitle;
    @Expose String item_style;
    @SerializedName(value = "is_homeList_bigImage")
    private boolean isHomeListBigImage;
    @SerializedName(value = "is_flow_type")
    private boolean isFlowType;
    @Expose
    private int special_column_guid;
    @Expose
    private String special_column_title;


    /**
     * The JSON key that holds the type string, kept here so that code reading raw JSON uses the
     * same key as the annotated field.
     */
    public static String itemKey() {
        return "item_type";
    }

    /**
     * A Java switch on a String throws NullPointerException when the value is null, so item_type
     * must be set before this is called.
     */
    public static int getItemViewType(Item item) {
        String type = item.getItemType();
        switch (type) {
            case "auction":
                return AUCTION;
            case "ad":
                // An "ad" entry whose ad_style is "native_ad" gets the NATIVE_AD layout. A null
                // style fails the equals check and falls back to AD.
                if ("native_ad".equals(item.getAdStyle())) {
                    return NATIVE_AD;
                }
                return AD;
            case "duiba-goods":
                if ("native_ad".equals(item.getAdStyle())) {
                    return NATIVE_AD;
                }
                return DUIBA_GOODS;
            case "event":
                return EVENT;
            case "tivitv":
                return TIVITV;
            case "hotlist":
                return HOTLIST;
            case "tag-special":
                return TAG_SPECIAL;
            case "homepage_tag_group":
                return HOMEPAGE_TAG_GROUP;
            case "homepage_top_group":
                return HOMEPAGE_TOP_GROUP;
            case "homepage_article_group":
                return HOMEPAGE_ARTICLE_GROUP;
            case "homepage_characteristic_rectangle_group":
                return HOMEPAGE_CHARACTERISTIC_RECTANGLE_GROUP;
            case "homepage_author_group":
                return HOMEPAGE_AUTHOR_GROUP;
            case "special_column_posts":
                return SPECIAL_COLUMN_POSTS;
            case "personalized_recommend_list":
                return PERSONALIZED_RCOMMEND_LIST;
            case "post":
                return POST;
            case "word":
                return WORD;
            case "focus-post":
                return FOCUS_POST;
            case "atlas":
                return ATLAS;
            case "video_article":
                // A video article uses the feed layout only when it is flow-type and not a
                // big-image entry. For example, isFlowType=true with isHomeListBigImage=false
                // gives 27, while true/true gives 23.
                if (item.isFlowType() && !item.isHomeListBigImage()) {
                    return VIDEO_ARTICLE_FEED;
                }
                return VIDEO_ARTICLE;
            case "word_list":
                return WORD_LIST;
            case "focus-atlas":
                return FOCUS_ATLAS;
            case "homepage_list_bimg_common_group":
                return HOMEPAGE_LIST_BIMG_COMMON_GROUP;
            case "homepage_information_flow_common_group":
                return HOMEPAGE_INFORMATION_FLOW_COMMON_GROUP;
            case "common_top_group":
                return COMMON_TOP_GROUP;
            case "topic_audio_list":
                return TOPIC_AUDIO_LIST;
            case "special_report_multi_content_list":
                return SPECIAL_REPORT_MULTI_CONTENT_LIST;
            case "fm_audios":
                return FM_AUDIOS;
            case "fm_albums":
                return FM_ALBUMS;
            case "fm_album_audio_list":
                return FM_ALBUM_AUDIO_LIST;
            case "fm_audio_list":
                return FM_NEWEST_AUDIO_LIST;
            case "interested":
                return INTERESTED;
            case "video_ad":
                return VIDEO_AD;
            case "video_topic_video_list":
                return VIDEO_TOPIC_VIDEO_LIST;
            case "round_table": {

                // The status strings "wait_start" and "comming_soon" both map to
                // ROUND_TABLE_COMMING. A null live status would throw at the first equals call.
                if (item.item instanceof ChatGroup) {
                    String live_status = ((ChatGroup) item.item).getLive_status();
                    if (live_status.equals("living")) {
                        return ROUND_TABLE_LIVING;//正在直播
                    } else if (live_status.equals("wait_start")) {
                        return ROUND_TABLE_COMMING;//即将直播
                    } else if (live_status.equals("comming_soon")) {
                        return ROUND_TABLE_COMMING;//即将直播

                    } else {
                        return NOT_SUPPORTED_TYPE;
                    }
                } else {
                    return NOT_SUPPORTED_TYPE;
                }
            }

            default:
                return NOT_SUPPORTED_TYPE;
        }
    }

    public String getAdStyle() {
        return ad_style;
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

    public String getItemStyle() {
        return item_style;
    }

    public LinkedTreeMap getItemData() {
        return itemData;
    }

    public void setItemData(LinkedTreeMap itemData) {
        this.itemData = itemData;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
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

    public int getSpecialColumnGuid() {
        return special_column_guid;
    }

    public String getSpecialColumnTitle() {
        return special_column_title;
    }

    public boolean isFlowType() {
        return isFlowType;
    }

    public void setFlowType(boolean flowType) {
        isFlowType = flowType;
    }

    public boolean isHomeListBigImage() {
        return isHomeListBigImage;
    }

    public boolean isItemNeedRefresh() {
        return item_is_refresh;
    }

}
