/*
 * Holds the prices of one purchasable item (a general price and a pro price) plus goods
 * identifiers and a title. The price getters turn the numbers into display strings, while
 * getGeneralPriceNumber returns the raw double for calculations.
 */
package com.talrovex.video.bean.pro;

import com.google.gson.annotations.SerializedName;

public class ProPayment {

    @SerializedName("goods_type")
    private String goodsType;
    @SerializedName("goods_guid")
    private String goodsGuid;
    @SerializedName("goods_num")
    private String goodsNum;
    @SerializedName("general_price")
    private double generalPrice;
    @SerializedName("pro_price")
    private double proPrice;
    private String title;

    /**
     * Returns the fixed "免费" text when the price is exactly 0. Otherwise it prefixes ¥ to Java's
     * default double text, so 9.9 gives "¥9.9" and 10 gives "¥10.0".
     */
    public String getGeneralPrice() {
        if (generalPrice==0){
            return "免费";
        }
        return "¥" + generalPrice;
    }

    public double getGeneralPriceNumber() {
        return generalPrice;
    }

    public String getGoodsGuid() {
        return goodsGuid;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsType() {
        return goodsType;
    }

    /**
     * Uses the same formatting as getGeneralPrice, applied to proPrice; there is no numeric getter
     * for this price.
     */
    public String getProPrice() {
        if (proPrice==0){
            return "免费";
        }
        return "¥" + proPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setGeneralPrice(double generalPrice) {
        this.generalPrice = generalPrice;
    }

    public void setGoodsGuid(String goodsGuid) {
        this.goodsGuid = goodsGuid;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setProPrice(double proPrice) {
        this.proPrice = proPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
