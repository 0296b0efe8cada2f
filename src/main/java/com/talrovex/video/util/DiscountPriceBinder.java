package com.talrovex.video.util;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrovex.video.bean.DiscountEvent;

/**
 * Binds course prices. During a discount event (one with a guid) the activity price is the
 * discounted general price, the original price is shown struck through and the Pro price is the
 * discounted Pro price; otherwise the general and Pro prices are shown as given and the original
 * price is hidden.
 */
public class DiscountPriceBinder {

    /**
     * As bindDiscountPriceCompact, plus the event's price tag: the presell tag before the sale
     * starts (server time), the sell tag from then on.
     */
    public static void bindDiscountPriceFull(DiscountEvent event, TextView priceTag, TextView activityPrice,
                                             TextView originalPrice, TextView proPrice,
                                             String generalPrice, String proPriceText) {
        bindDiscountPriceCompact(event, activityPrice, originalPrice, proPrice, generalPrice, proPriceText);
        if (priceTag == null) {
            return;
        }
        if (hasDiscount(event)) {
            String tag = AppUtils.getServerTimeSeconds() < event.getTimeSellStart()
                    ? event.getPresellPriceTag() : event.getSellPriceTag();
            setText(priceTag, tag);
        } else {
            priceTag.setVisibility(View.GONE);
        }
    }

    public static void bindDiscountPriceCompact(DiscountEvent event, TextView activityPrice,
                                                TextView originalPrice, TextView proPrice,
                                                String generalPrice, String proPriceText) {
        if (hasDiscount(event)) {
            setText(activityPrice, event.getDiscountGeneralPrice());
            if (originalPrice != null) {
                setText(originalPrice, generalPrice);
                originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            setText(proPrice, TextUtils.isEmpty(event.getDiscountProPrice()) ? null : "Pro " + event.getDiscountProPrice());
        } else {
            setText(activityPrice, generalPrice);
            if (originalPrice != null) {
                originalPrice.setVisibility(View.GONE);
            }
            setText(proPrice, TextUtils.isEmpty(proPriceText) ? null : "Pro " + proPriceText);
        }
    }

    private static boolean hasDiscount(DiscountEvent event) {
        return event != null && !TextUtils.isEmpty(event.getGuid());
    }

    /**
     * Shows the text, or hides the view when there is none.
     */
    private static void setText(TextView view, String text) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }
}
