/*
 * Describes the goods in an order: type, number and guid strings, a float total, several price and
 * charge strings, a payment method, and free-form extra, promotion and params values, all marked
 * @Expose. getParams is the only getter that changes what it returns, mapping a missing params to
 * an empty string. Every other getter returns the field as stored.
 */
package com.talrovex.video.bean.pro;

import com.google.gson.annotations.Expose;

import org.json.JSONObject;

public class GoodsInfo {
    @Expose
    private String goods_type;
    @Expose
    private String goods_num;
    @Expose
    private String goods_guid;
    /**
     * price_total is the only numeric price. actual_price, face_price and charge_value stay
     * strings, so any arithmetic on them needs parsing by the caller.
     */
    @Expose
    private float price_total;
    @Expose
    private String actual_price;
    @Expose
    private String face_price;
    @Expose
    private String charge_value;
    @Expose
    private String pay_method;
    @Expose
    private JSONObject extra;
    /**
     * The field is declared as Object, so it holds whatever value is set into it, and readers must
     * check its runtime type before use.
     */
    @Expose
    private Object promotion;
    @Expose
    private String params;
    public String getActual_price() {
        return actual_price;
    }

    public String getCharge_value() {
        return charge_value;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public String getFace_price() {
        return face_price;
    }

    public String getGoods_guid() {
        return goods_guid;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getParams() {
        // Callers can append or compare the result without a null check; an unset params yields ""
        // rather than null.
        if (params==null) return "";
        return params;
    }

    public String getPay_method() {
        return pay_method;
    }

    public float getPrice_total() {
        return price_total;
    }

    public Object getPromotion() {
        return promotion;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public void setCharge_value(String charge_value) {
        this.charge_value = charge_value;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setFace_price(String face_price) {
        this.face_price = face_price;
    }

    public void setGoods_guid(String goods_guid) {
        this.goods_guid = goods_guid;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public void setPrice_total(float price_total) {
        this.price_total = price_total;
    }

    public void setPromotion(Object promotion) {
        this.promotion = promotion;
    }
}
