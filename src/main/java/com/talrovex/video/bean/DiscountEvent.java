/*
 * Describes a discount campaign with a presale phase and a sale phase, each with its own title,
 * link, price tag and image, plus three long timestamps and two discount prices. Image fields are
 * stored as raw JSON values and reduced to one URL when read, and price fields are stored as
 * doubles and turned into display strings when read, so callers never see the raw numbers.
 */
package com.talrovex.video.bean;

import com.google.gson.annotations.SerializedName;
import com.talrovex.video.util.JsonUtils;

import java.io.Serializable;

public class DiscountEvent implements Serializable {
    private static final long serialVersionUID = 5184329433992964594L;
    private String description;
    private String guid;
    private String title;
    @SerializedName("presell_image")
    private Object presellImage;
    @SerializedName("presell_price_tag")
    private String presellPriceTag;
    @SerializedName("presell_title")
    private String presellTitle;
    @SerializedName("presell_url")
    private String presellUrl;
    @SerializedName("sell_image")
    private Object sellImage;
    @SerializedName("sell_price_tag")
    private String sellPriceTag;
    @SerializedName("sell_title")
    private String sellTitle;
    @SerializedName("sell_url")
    private String sellUrl;
    @SerializedName("time_presell")
    private long timePresell;
    @SerializedName("time_sell_end")
    private long timeSellEnd;
    @SerializedName("time_sell_start")
    private long timeSellStart;
    @SerializedName("discount_pro_price")
    private double discountProPrice;
    @SerializedName("discount_general_price")
    private double discountGeneralPrice;

    public String getDescription() {
        return description;
    }

    public String getDiscountGeneralPrice() {
        // Only an exact zero, which also matches -0.0, gives the free label; any other price gets
        // a yen sign and two decimals, so 12.5 becomes ¥12.50 and 3.456 becomes ¥3.46.
        // String.format uses the default locale, so the decimal mark can differ by device.
        if (discountGeneralPrice == 0) {
            return "免费";
        } else {
            return "¥" + String.format("%.2f", discountGeneralPrice);
        }
    }

    public String getDiscountProPrice() {
        // Same rule as getDiscountGeneralPrice, applied to the pro price.
        if (discountProPrice == 0) {
            return "免费";
        } else {
            return "¥" + String.format("%.2f", discountProPrice);
        }
    }

    public String getGuid() {
        return guid;
    }

    public String getPresellImage() {
        return JsonUtils.getFirstImageUrl(presellImage);
    }

    public String getPresellPriceTag() {
        return presellPriceTag;
    }

    public String getPresellTitle() {
        return presellTitle;
    }

    public String getPresellUrl() {
        return presellUrl;
    }

    public String getSellImage() {
        return JsonUtils.getFirstImageUrl(sellImage);
    }

    public String getSellPriceTag() {
        return sellPriceTag;
    }

    public String getSellTitle() {
        return sellTitle;
    }

    public String getSellUrl() {
        return sellUrl;
    }

    public long getTimePresell() {
        return timePresell;
    }

    public long getTimeSellEnd() {
        return timeSellEnd;
    }

    public long getTimeSellStart() {
        return timeSellStart;
    }

    public String getTitle() {
        return title;
    }
}
