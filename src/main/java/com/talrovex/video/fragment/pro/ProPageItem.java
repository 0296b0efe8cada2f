/*
 * Holds one section of a page as read from JSON, and maps its item_type string, plus item_style
 * for topic lists, to the int view types declared as constants. Every field carries @Expose, which
 * matters to Gson instances built to skip unmarked fields. The remaining members are plain getters
 * and setters over those fields.
 */
package com.talrovex.video.fragment.pro;

import com.google.gson.annotations.Expose;
import com.talrovex.video.bean.question.AudioItemData;

public class ProPageItem {

    // 未适配的类型
    public static final int NOT_SUPPORTED_TYPE = -1;
    // 用户权益
    public static final int TYPE_RIGHTS = 1;
    // 动态
    public static final int TYPE_DYNAMIC = 2;
    // 数据库
    public static final int TYPE_DATABASE = 3;
    // 投融资事件
    public static final int TYPE_FINANCE = 4;
    // 专栏内容
    public static final int TYPE_SPECIAL_COLUMN = 5;
    // 活动
    public static final int TYPE_EVENT = 6;
    // 广告
    public static final int TYPE_AD = 7;
    // 报告
    public static final int TYPE_REPORT = 8;
    // 优惠活动
    public static final int TYPE_DISCOUNT = 9;

    public static final int TYPE_TOPIC_LIST = 10;
    // 专题横排
    public static final int TYPE_HORIZONTAL = 11;
    // 专题竖排
    public static final int TYPE_VERTICAL = 12;

    /**
     * The constants hold distinct values, so each can serve as a separate view type.
     */
    public static final int TYPE_TOP = 0;

    public static final int TYPE_SUBSCRIPTION_TOPIC_LIST = 13;


    public static final int TYPE_PRODUCT_SHOW = 14;

    @Expose
    private String group_title;
    @Expose
    private boolean is_recommend_type;
    /**
     * Declared as Object, like items, so Gson fills it with whatever structure the JSON holds,
     * such as maps or lists, and callers must cast it for the section type.
     */
    @Expose
    private Object item;
    @Expose
    private AudioItemData item_data;
    /**
     * Primitive fields stay 0 or false when their key is absent from the JSON.
     */
    @Expose
    private int item_id;
    @Expose
    private boolean item_is_refresh;
    @Expose
    private String item_style;
    @Expose
    private String item_title;
    @Expose
    private String item_type;
    @Expose
    private Object items;
    @Expose
    private int special_column_guid;
    @Expose
    private String special_column_title;


    /**
     * item_type must be non-null, since a switch on a null String throws NullPointerException;
     * matching is exact and case-sensitive.
     */
    public static int getItemViewType(ProPageItem item) {
        switch (item.getItem_type()) {
            case "pro_top_group":
                return TYPE_TOP;
            case "pro_menu_module": // 用户权益
                return TYPE_RIGHTS;
            case "subscription_topic_list":
                return TYPE_SUBSCRIPTION_TOPIC_LIST;
            case "products_show_list":
                return TYPE_PRODUCT_SHOW;
            case "dynamic_new": // 动态
                return TYPE_DYNAMIC;
            // topic_list is the one type split by style: horizontal gives TYPE_HORIZONTAL, and any
            // other style, null included, gives TYPE_VERTICAL; for example item_style vertical
            // returns 12.
            case "topic_list":
                String style = item.getItem_style();
                if ("horizontal".equals(style)) {
                    return TYPE_HORIZONTAL;
                } else {
                    return TYPE_VERTICAL;
                }
            case "database_list": // 数据库
                return TYPE_DATABASE;
            case "financing_things": // 投融资事件
                return TYPE_FINANCE;
            case "special_column_posts": // 专栏内容
                return TYPE_SPECIAL_COLUMN;
            case "event": // 活动
                return TYPE_EVENT;
            case "ad": // 广告
                return TYPE_AD;
            case "tmtpro_report_list": // 报告
                return TYPE_REPORT;
            case "discount_event": // 优惠
                return TYPE_DISCOUNT;
            // Unknown types give -1 rather than throwing.
            default:
                return NOT_SUPPORTED_TYPE;
        }
    }

    public String getGroup_title() {
        return group_title;
    }

    public Object getItem() {
        return item;
    }

    /**
     * Named differently from its field item_data; it returns the typed audio data Gson parsed into
     * that field.
     */
    public AudioItemData getItemData() {
        return item_data;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getItem_style() {
        return item_style;
    }

    public String getItem_title() {
        return item_title;
    }

    public String getItem_type() {
        return item_type;
    }

    public Object getItems() {
        return items;
    }

    public int getSpecial_column_guid() {
        return special_column_guid;
    }

    public String getSpecial_column_title() {
        return special_column_title;
    }

    public boolean isIs_recommend_type() {
        return is_recommend_type;
    }

    public boolean isItem_is_refresh() {
        return item_is_refresh;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    public void setIs_recommend_type(boolean is_recommend_type) {
        this.is_recommend_type = is_recommend_type;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setItem_is_refresh(boolean item_is_refresh) {
        this.item_is_refresh = item_is_refresh;
    }

    public void setItem_style(String item_style) {
        this.item_style = item_style;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public void setItems(Object items) {
        this.items = items;
    }

    public void setSpecial_column_guid(int special_column_guid) {
        this.special_column_guid = special_column_guid;
    }

    public void setSpecial_column_title(String special_column_title) {
        this.special_column_title = special_column_title;
    }
}
