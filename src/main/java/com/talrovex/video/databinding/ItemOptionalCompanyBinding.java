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

/**
 * Binding for a company row with name, price, icon, change and change-percent views, all required.
 */
public final class ItemOptionalCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RubikRegularTextView name;

    @NonNull
    public final RubikRegularTextView price;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatTextView change;

    @NonNull
    public final RubikRegularTextView changePercent;

    private ItemOptionalCompanyBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull RubikRegularTextView rubikRegularTextView, @NonNull RubikRegularTextView rubikRegularTextView2,
            @NonNull ImageView imageView, @NonNull AppCompatTextView appCompatTextView,
            @NonNull RubikRegularTextView rubikRegularTextView3) {
        this.root = constraintLayout;
        this.name = rubikRegularTextView;
        this.price = rubikRegularTextView2;
        this.icon = imageView;
        this.change = appCompatTextView;
        this.changePercent = rubikRegularTextView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOptionalCompanyBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558761, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemOptionalCompanyBinding bind(@NonNull View view) {
        // IDs are checked in this order and i follows them, so the exception names the first
        // missing one.
        int i = 2131362888;
        // If the layout holds several views with one ID, findViewById returns the first match in
        // the hierarchy.
        RubikRegularTextView rubikRegularTextView = (RubikRegularTextView) view.findViewById(2131362888);
        if (rubikRegularTextView != null) {
            i = 2131363306;
            RubikRegularTextView rubikRegularTextView2 = (RubikRegularTextView) view.findViewById(2131363306);
            if (rubikRegularTextView2 != null) {
                i = 2131363308;
                ImageView imageView = (ImageView) view.findViewById(2131363308);
                if (imageView != null) {
                    i = 2131363313;
                    // change is cast to AppCompatTextView while the other text fields are
                    // RubikRegularTextView; the layout must use matching types or these casts
                    // throw ClassCastException.
                    AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(2131363313);
                    if (appCompatTextView != null) {
                        i = 2131363315;
                        RubikRegularTextView rubikRegularTextView3 = (RubikRegularTextView) view
                                .findViewById(2131363315);
                        if (rubikRegularTextView3 != null) {
                            // The view passed to bind must be a ConstraintLayout; a child view or
                            // another layout type fails this cast.
                            return new ItemOptionalCompanyBinding((ConstraintLayout) view, rubikRegularTextView,
                                    rubikRegularTextView2, imageView, appCompatTextView, rubikRegularTextView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
