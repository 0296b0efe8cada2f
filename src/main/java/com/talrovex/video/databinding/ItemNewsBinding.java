/*
 * Binds a news row with a time text and a title text under a LinearLayout root. inflate creates
 * the item and calls bind, which requires both children and returns a binding that holds them.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

public final class ItemNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    private ItemNewsBinding(@NonNull LinearLayout linearLayout, @NonNull TextView time,
            @NonNull TextView title) {
        this.root = linearLayout;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean z) {
        // The parent only shapes the layout params; the item is attached solely by the z branch
        // below.
        View inflate = layoutInflater.inflate(R.layout.item_news, viewGroup, false);
        // z true with a null viewGroup throws from addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemNewsBinding bind(@NonNull View view) {
        // i holds the current ID so the message names whichever lookup failed.
        int i = R.id.time;
        TextView time = (TextView) view.findViewById(R.id.time);
        if (time != null) {
            i = R.id.title;
            TextView title = (TextView) view.findViewById(R.id.title);
            if (title != null) {
                // Both children have been found; the cast still demands that the root be a
                // LinearLayout.
                return new ItemNewsBinding((LinearLayout) view, time, title);
            }
        }
        // getResourceName expands i to the full resource name; for example, it names the time ID
        // when time was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
