package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a search result item whose root is a LinearLayout; all five child views are
 * required.
 */
public final class ItemKeguSearchResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemKeguSearchResultBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView,
            @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2,
            @NonNull RecyclerView recyclerView) {
        this.root = linearLayout;
        this.title = textView;
        this.icon = imageView;
        this.container = linearLayout2;
        this.subtitle = textView2;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemKeguSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558754, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemKeguSearchResultBinding bind(@NonNull View view) {
        // Lookups run in field order, and i is updated before each one so a failure reports
        // exactly the ID that was missing.
        int i = 2131362373;
        TextView textView = (TextView) view.findViewById(2131362373);
        if (textView != null) {
            i = 2131363310;
            ImageView imageView = (ImageView) view.findViewById(2131363310);
            if (imageView != null) {
                i = 2131363311;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(2131363311);
                if (linearLayout != null) {
                    i = 2131363312;
                    TextView textView2 = (TextView) view.findViewById(2131363312);
                    if (textView2 != null) {
                        i = 2131363316;
                        // A view of another type under this ID throws ClassCastException rather
                        // than the missing-view exception.
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131363316);
                        if (recyclerView != null) {
                            // Passing a view that is not the layout's root LinearLayout fails here
                            // with ClassCastException.
                            return new ItemKeguSearchResultBinding((LinearLayout) view, textView, imageView, linearLayout, textView2, recyclerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
