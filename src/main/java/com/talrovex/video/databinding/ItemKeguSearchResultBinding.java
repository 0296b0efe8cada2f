/*
 * Gives typed access to a search-result group row: a group name, a "more" row with an icon and
 * text, and a RecyclerView for the entries. inflate creates the layout and delegates to bind. bind
 * resolves the five children by ID in order and builds the instance only when all of them are
 * present.
 */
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
import com.talrovex.video.R;

public final class ItemKeguSearchResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView groupName;

    /**
     * Filled from the view with ID stock_more_icon; the field name and the ID differ.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout stockMoreLayout;

    @NonNull
    public final TextView stockMoreText;

    @NonNull
    public final RecyclerView stockRecycler;

    private ItemKeguSearchResultBinding(@NonNull LinearLayout linearLayout, @NonNull TextView groupName,
            @NonNull ImageView imageView, @NonNull LinearLayout stockMoreLayout, @NonNull TextView stockMoreText,
            @NonNull RecyclerView stockRecycler) {
        this.root = linearLayout;
        this.groupName = groupName;
        this.icon = imageView;
        this.stockMoreLayout = stockMoreLayout;
        this.stockMoreText = stockMoreText;
        this.stockRecycler = stockRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemKeguSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating against viewGroup without attaching lets the new root pick up that parent's
        // layout params. With a null viewGroup, z must be false, because addView would then be
        // called on null.
        View inflate = layoutInflater.inflate(R.layout.item_kegu_search_result, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemKeguSearchResultBinding bind(@NonNull View view) {
        // Worked case: if group_name and stock_more_icon resolve but stock_more_layout does not, i
        // ends as R.id.stock_more_layout and the remaining lookups are skipped on the way to the
        // throw.
        int i = R.id.group_name;
        TextView groupName = (TextView) view.findViewById(R.id.group_name);
        if (groupName != null) {
            i = R.id.stock_more_icon;
            ImageView imageView = (ImageView) view.findViewById(R.id.stock_more_icon);
            if (imageView != null) {
                i = R.id.stock_more_layout;
                LinearLayout stockMoreLayout = (LinearLayout) view.findViewById(R.id.stock_more_layout);
                if (stockMoreLayout != null) {
                    i = R.id.stock_more_text;
                    TextView stockMoreText = (TextView) view.findViewById(R.id.stock_more_text);
                    if (stockMoreText != null) {
                        i = R.id.stock_recycler;
                        RecyclerView stockRecycler = (RecyclerView) view.findViewById(R.id.stock_recycler);
                        if (stockRecycler != null) {
                            // The root cast demands a LinearLayout; by this point all five
                            // children are known to be non-null.
                            return new ItemKeguSearchResultBinding((LinearLayout) view, groupName, imageView, stockMoreLayout, stockMoreText, stockRecycler);
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
