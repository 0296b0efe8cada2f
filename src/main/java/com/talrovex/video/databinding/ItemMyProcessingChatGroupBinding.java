/*
 * Binds a grouped section under a RelativeLayout root: a title, two text views and a RecyclerView
 * for the grouped items. inflate creates the layout and calls bind. bind walks five IDs in order,
 * including title_layout, and hands the found views to the constructor.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

public final class ItemMyProcessingChatGroupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView all;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView viewAll;

    private ItemMyProcessingChatGroupBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView all,
            @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull LinearLayout linearLayout,
            @NonNull TextView viewAll) {
        this.root = relativeLayout;
        this.all = all;
        this.recyclerView = recyclerView;
        this.title = title;
        this.viewAll = viewAll;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMyProcessingChatGroupBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false gives the root matching layout params without
        // attaching it; a true z then attaches it through addView, which needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_my_processing_chat_group, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemMyProcessingChatGroupBinding bind(@NonNull View view) {
        // A missing title_layout still fails the bind, even though no public field exposes it; in
        // that case i would be R.id.title_layout at the throw.
        int i = R.id.all;
        TextView all = (TextView) view.findViewById(R.id.all);
        if (all != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                i = R.id.title;
                TextView title = (TextView) view.findViewById(R.id.title);
                if (title != null) {
                    i = R.id.title_layout;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.title_layout);
                    if (linearLayout != null) {
                        i = R.id.view_all;
                        TextView viewAll = (TextView) view.findViewById(R.id.view_all);
                        if (viewAll != null) {
                            // The cast requires the given view to be a RelativeLayout, matching
                            // the type getRoot returns.
                            return new ItemMyProcessingChatGroupBinding((RelativeLayout) view, all, recyclerView,
                                    title, linearLayout, viewAll);
                        }
                    }
                }
            }
        }
        // Thrown with the resource name of whichever of the five IDs was checked last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
