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

/**
 * Binding for a mini bar row with name, icon, chart, value and change-percent views, all required,
 * plus a Barrier that bind also requires.
 */
public final class ItemOptionalMiniBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RubikRegularTextView newestPrice;

    @NonNull
    public final ImageView stockMarket;

    @NonNull
    public final IndexChart chart;

    @NonNull
    public final TextView stockName;

    @NonNull
    public final RubikRegularTextView stockRange;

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
        View inflate = layoutInflater.inflate(2131558762, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemOptionalMiniBarBinding bind(@NonNull View view) {
        // The Barrier is checked first, so a layout without it reports that ID even if other views
        // are missing too.
        int i = 2131362022;
        Barrier barrier = (Barrier) view.findViewById(2131362022);
        if (barrier != null) {
            // These are the same numeric IDs as the name, icon, change and change-percent lookups
            // in ItemOptionalCompanyBinding.
            i = 2131362888;
            RubikRegularTextView newestPrice = (RubikRegularTextView) view.findViewById(2131362888);
            if (newestPrice != null) {
                i = 2131363308;
                ImageView stockMarket = (ImageView) view.findViewById(2131363308);
                if (stockMarket != null) {
                    i = 2131363309;
                    IndexChart indexChart = (IndexChart) view.findViewById(2131363309);
                    if (indexChart != null) {
                        i = 2131363313;
                        // Cast to plain TextView here, while ItemOptionalCompanyBinding casts the
                        // same ID to AppCompatTextView; any TextView subclass passes this cast.
                        TextView stockName = (TextView) view.findViewById(2131363313);
                        if (stockName != null) {
                            i = 2131363315;
                            RubikRegularTextView stockRange = (RubikRegularTextView) view
                                    .findViewById(2131363315);
                            if (stockRange != null) {
                                // view must be the layout's ConstraintLayout root, or this cast
                                // throws ClassCastException.
                                return new ItemOptionalMiniBarBinding((ConstraintLayout) view, barrier, newestPrice,
                                        stockMarket, indexChart, stockName, stockRange);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
