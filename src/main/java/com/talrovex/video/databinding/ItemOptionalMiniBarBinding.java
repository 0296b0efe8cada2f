/*
 * Binds a compact stock row in a ConstraintLayout: name, market image, newest price, range and a
 * small IndexChart. bind looks up six IDs, starting with barrier, and passes all of them to the
 * constructor. The chart field is filled from the stock_mini_chart ID. Any missing child stops
 * construction with a NullPointerException naming that ID.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.stock.market.widget.RubikRegularTextView;
import com.talrovex.video.stock.market.widget.chart.IndexChart;
import com.talrovex.video.R;

public final class ItemOptionalMiniBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RubikRegularTextView newestPrice;

    @NonNull
    public final ImageView stockMarket;

    /**
     * Filled from the stock_mini_chart ID; the field is named chart, not after its ID.
     */
    @NonNull
    public final IndexChart chart;

    @NonNull
    public final TextView stockName;

    @NonNull
    public final RubikRegularTextView stockRange;

    /**
     * Called only from bind, after all six children have passed their null checks.
     */
    private ItemOptionalMiniBarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Barrier barrier,
            @NonNull RubikRegularTextView newestPrice, @NonNull ImageView stockMarket,
            @NonNull IndexChart indexChart, @NonNull TextView stockName,
            @NonNull RubikRegularTextView stockRange) {
        this.root = constraintLayout;
        this.newestPrice = newestPrice;
        this.stockMarket = stockMarket;
        this.chart = indexChart;
        this.stockName = stockName;
        this.stockRange = stockRange;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOptionalMiniBarBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only; whether the view is attached depends on z.
        View inflate = layoutInflater.inflate(R.layout.item_optional_mini_bar, viewGroup, false);
        // A true z needs a non-null viewGroup, or addView throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemOptionalMiniBarBinding bind(@NonNull View view) {
        // barrier is checked first, so a layout lacking it fails before any other lookup, with i
        // still R.id.barrier.
        int i = R.id.barrier;
        Barrier barrier = (Barrier) view.findViewById(R.id.barrier);
        if (barrier != null) {
            i = R.id.newest_price;
            RubikRegularTextView newestPrice = (RubikRegularTextView) view.findViewById(R.id.newest_price);
            if (newestPrice != null) {
                i = R.id.stock_market;
                ImageView stockMarket = (ImageView) view.findViewById(R.id.stock_market);
                if (stockMarket != null) {
                    i = R.id.stock_mini_chart;
                    // The view with this ID must be an IndexChart or a subclass of it, or the cast
                    // throws ClassCastException.
                    IndexChart indexChart = (IndexChart) view.findViewById(R.id.stock_mini_chart);
                    if (indexChart != null) {
                        i = R.id.stock_name;
                        TextView stockName = (TextView) view.findViewById(R.id.stock_name);
                        if (stockName != null) {
                            i = R.id.stock_range;
                            RubikRegularTextView stockRange = (RubikRegularTextView) view
                                    .findViewById(R.id.stock_range);
                            if (stockRange != null) {
                                // The root itself must be a ConstraintLayout for this cast to
                                // succeed.
                                return new ItemOptionalMiniBarBinding((ConstraintLayout) view, barrier, newestPrice,
                                        stockMarket, indexChart, stockName, stockRange);
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of the first ID in the chain that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
