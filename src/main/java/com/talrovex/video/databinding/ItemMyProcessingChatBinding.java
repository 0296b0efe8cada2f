package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import butterknife.R;

import com.talrovex.video.widget.RoundConstraintLayout;

/**
 * Binding for a chat item rooted at a RoundConstraintLayout; seven child views are looked up and
 * all are required.
 */
public final class ItemMyProcessingChatBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout root;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView time;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    private ItemMyProcessingChatBinding(@NonNull RoundConstraintLayout roundConstraintLayout,
            @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2,
            @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull LinearLayout linearLayout,
            @NonNull TextView textView4) {
        this.root = roundConstraintLayout;
        this.label = textView;
        this.avatar = imageView;
        this.subtitle = textView2;
        this.icon = imageView2;
        this.time = textView3;
        this.container = linearLayout;
        this.title = textView4;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMyProcessingChatBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so the returned view is the item root, not the parent; layout
        // params still come from viewGroup when it is non-null.
        View inflate = layoutInflater.inflate(2131558756, viewGroup, false);
        // Passing z as true with a null viewGroup throws here.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemMyProcessingChatBinding bind(@NonNull View view) {
        // i tracks the current lookup; if several views are missing, only the first in this order
        // is reported.
        int i = 2131362190;
        TextView textView = (TextView) view.findViewById(2131362190);
        if (textView != null) {
            i = 2131362661;
            ImageView imageView = (ImageView) view.findViewById(2131362661);
            if (imageView != null) {
                i = 2131362956;
                TextView textView2 = (TextView) view.findViewById(2131362956);
                if (textView2 != null) {
                    i = 2131363359;
                    ImageView imageView2 = (ImageView) view.findViewById(2131363359);
                    if (imageView2 != null) {
                        // time and title resolve through the butterknife R imported above, while
                        // the other lookups use numeric IDs.
                        i = R.id.time;
                        TextView textView3 = (TextView) view.findViewById(R.id.time);
                        if (textView3 != null) {
                            i = 2131363421;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(2131363421);
                            if (linearLayout != null) {
                                i = R.id.title;
                                TextView textView4 = (TextView) view.findViewById(R.id.title);
                                if (textView4 != null) {
                                    // view must be the RoundConstraintLayout root of the layout,
                                    // otherwise this cast throws.
                                    return new ItemMyProcessingChatBinding((RoundConstraintLayout) view, textView,
                                            imageView, textView2, imageView2, textView3, linearLayout, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
