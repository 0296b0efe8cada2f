/*
 * Binds a stock row in a ConstraintLayout: name, code, market image, newest price and range.
 * Price, code and range use RubikRegularTextView, while the name uses AppCompatTextView, and bind
 * casts each lookup to those exact types. inflate creates the layout and delegates to bind, and
 * both throw if a child is absent.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.stock.market.widget.RubikRegularTextView;
import com.talrovex.video.R;

public final class ItemOptionalCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RubikRegularTextView newestPrice;

    @NonNull
    public final RubikRegularTextView stockCode;

    @NonNull
    public final ImageView stockMarket;

    @NonNull
    public final AppCompatTextView stockName;

    @NonNull
    public final RubikRegularTextView stockRange;

    /**
     * Reached only from bind, once all five children are confirmed non-null.
     */
    private ItemOptionalCompanyBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull RubikRegularTextView newestPrice, @NonNull RubikRegularTextView stockCode,
            @NonNull ImageView stockMarket, @NonNull AppCompatTextView stockName,
            @NonNull RubikRegularTextView stockRange) {
        this.root = constraintLayout;
        this.newestPrice = newestPrice;
        this.stockCode = stockCode;
        this.stockMarket = stockMarket;
        this.stockName = stockName;
        this.stockRange = stockRange;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOptionalCompanyBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false yields parent-appropriate layout params
        // without adding the view yet.
        View inflate = layoutInflater.inflate(R.layout.item_optional_company, viewGroup, false);
        // When z is true, viewGroup must be non-null for addView to succeed.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemOptionalCompanyBinding bind(@NonNull View view) {
        // Order: newest_price, stock_code, stock_market, stock_name, stock_range. If stock_code is
        // absent, for instance, i stays R.id.stock_code and no later view is searched.
        int i = R.id.newest_price;
        RubikRegularTextView newestPrice = (RubikRegularTextView) view.findViewById(R.id.newest_price);
        if (newestPrice != null) {
            i = R.id.stock_code;
            RubikRegularTextView stockCode = (RubikRegularTextView) view.findViewById(R.id.stock_code);
            if (stockCode != null) {
                i = R.id.stock_market;
                ImageView stockMarket = (ImageView) view.findViewById(R.id.stock_market);
                if (stockMarket != null) {
                    i = R.id.stock_name;
                    // The found view must be an AppCompatTextView at runtime; a view of any other
                    // class makes this cast throw ClassCastException.
                    AppCompatTextView stockName = (AppCompatTextView) view.findViewById(R.id.stock_name);
                    if (stockName != null) {
                        i = R.id.stock_range;
                        RubikRegularTextView stockRange = (RubikRegularTextView) view
                                .findViewById(R.id.stock_range);
                        if (stockRange != null) {
                            // The cast requires the root to be a ConstraintLayout, the type
                            // getRoot returns.
                            return new ItemOptionalCompanyBinding((ConstraintLayout) view, newestPrice,
                                    stockCode, stockMarket, stockName, stockRange);
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returned null; the message names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
