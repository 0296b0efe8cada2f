/*
 * Binds a stock share layout whose root is this project's NestedScrollView by looking up eight
 * children by id in a fixed order. bind reports the first id that resolves to null through a
 * NullPointerException carrying its resource name. The root is cast only after all eight are
 * found. The constructor stores each child in a public field and gives qqIcon the same view as
 * weiboIcon.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.NestedScrollView;
import com.talrovex.video.R;

public final class ViewStockShareBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final View bottomBg;

    /**
     * Bound from id image_content, not from an id named after the field.
     */
    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView stockCode;

    @NonNull
    public final ImageView stockMarket;

    /**
     * No id of its own: the constructor assigns the weiboIcon parameter, so qqIcon and weiboIcon
     * are one ImageView.
     */
    @NonNull
    public final ImageView qqIcon;

    @NonNull
    public final TextView stockName;

    @NonNull
    public final ImageView stockShareLogo;

    /**
     * Comes from id stock_share_qr_code in bind.
     */
    @NonNull
    public final ImageView weiboIcon;

    @NonNull
    public final TextView stockShareTime;

    /**
     * There is no qqIcon parameter; the eight view arguments follow bind's lookup order.
     */
    private ViewStockShareBinding(@NonNull NestedScrollView rootView, @NonNull View bottomBg,
            @NonNull ImageView shareIcon, @NonNull TextView stockCode, @NonNull ImageView stockMarket,
            @NonNull TextView stockName, @NonNull ImageView stockShareLogo,
            @NonNull ImageView weiboIcon, @NonNull TextView stockShareTime) {
        this.rootView = rootView;
        this.bottomBg = bottomBg;
        this.shareIcon = shareIcon;
        this.stockCode = stockCode;
        this.stockMarket = stockMarket;
        this.qqIcon = weiboIcon;
        this.stockName = stockName;
        this.stockShareLogo = stockShareLogo;
        this.weiboIcon = weiboIcon;
        this.stockShareTime = stockShareTime;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Example: a root that contains bottom_bg and image_content but lacks stock_code throws with
     * the stock_code resource name. A root of any other type that has all eight ids throws
     * ClassCastException at the cast instead.
     */
    @NonNull
    public static ViewStockShareBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bottom_bg;
            View bottomBg = rootView.findViewById(id);
            if (bottomBg == null) {
                break missingId;
            }

            id = R.id.image_content;
            ImageView shareIcon = rootView.findViewById(id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.stock_code;
            TextView stockCode = rootView.findViewById(id);
            if (stockCode == null) {
                break missingId;
            }

            id = R.id.stock_market;
            ImageView stockMarket = rootView.findViewById(id);
            if (stockMarket == null) {
                break missingId;
            }

            id = R.id.stock_name;
            TextView stockName = rootView.findViewById(id);
            if (stockName == null) {
                break missingId;
            }

            id = R.id.stock_share_logo;
            ImageView stockShareLogo = rootView.findViewById(id);
            if (stockShareLogo == null) {
                break missingId;
            }

            id = R.id.stock_share_qr_code;
            ImageView weiboIcon = rootView.findViewById(id);
            if (weiboIcon == null) {
                break missingId;
            }

            id = R.id.stock_share_time;
            TextView stockShareTime = rootView.findViewById(id);
            if (stockShareTime == null) {
                break missingId;
            }

            return new ViewStockShareBinding((NestedScrollView) rootView, bottomBg, shareIcon,
                    stockCode, stockMarket, stockName, stockShareLogo, weiboIcon, stockShareTime);
        }
        // id still holds the failed lookup, because each check breaks before id is reassigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
