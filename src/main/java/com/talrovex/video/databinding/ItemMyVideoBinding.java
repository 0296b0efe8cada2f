package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.RoundConstraintLayout;
import com.umeng.umcrash.R;

/**
 * Binding for a video item with a ConstraintLayout root and ten child views; the
 * RoundConstraintLayout looked up last is required as well.
 */
public final class ItemMyVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView title;

    private ItemMyVideoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView,
            @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull LinearLayout linearLayout, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull RoundConstraintLayout roundConstraintLayout) {
        this.root = constraintLayout;
        this.label = textView;
        this.image = imageView;
        this.icon = imageView2;
        this.subtitle = textView2;
        this.name = textView3;
        this.container = linearLayout;
        this.description = textView4;
        this.time = textView5;
        this.duration = textView6;
        this.title = textView7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMyVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean z) {
        // attachToRoot is false so inflate returns the item view itself; with true it would return
        // the parent, and bind would search the wrong root.
        View inflate = layoutInflater.inflate(2131558758, viewGroup, false);
        // A null viewGroup is allowed only when z is false.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemMyVideoBinding bind(@NonNull View view) {
        // i is set before each lookup so the NullPointerException message names the first missing
        // ID in this order.
        int i = 2131362235;
        TextView textView = (TextView) view.findViewById(2131362235);
        if (textView != null) {
            // R here is the class imported from com.umeng.umcrash, so R.id.image resolves through
            // that class.
            i = R.id.image;
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            if (imageView != null) {
                i = 2131362957;
                ImageView imageView2 = (ImageView) view.findViewById(2131362957);
                if (imageView2 != null) {
                    i = 2131363027;
                    TextView textView2 = (TextView) view.findViewById(2131363027);
                    if (textView2 != null) {
                        i = 2131363104;
                        TextView textView3 = (TextView) view.findViewById(2131363104);
                        if (textView3 != null) {
                            i = 2131363105;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(2131363105);
                            if (linearLayout != null) {
                                i = 2131363299;
                                TextView textView4 = (TextView) view.findViewById(2131363299);
                                if (textView4 != null) {
                                    // time and title are written as butterknife.R because the
                                    // plain name R in this file refers to the umcrash class.
                                    i = butterknife.R.id.time;
                                    TextView textView5 = (TextView) view.findViewById(butterknife.R.id.time);
                                    if (textView5 != null) {
                                        i = 2131363427;
                                        TextView textView6 = (TextView) view.findViewById(2131363427);
                                        if (textView6 != null) {
                                            i = butterknife.R.id.title;
                                            TextView textView7 = (TextView) view.findViewById(butterknife.R.id.title);
                                            if (textView7 != null) {
                                                i = 2131363529;
                                                // Every earlier view must be found before this one
                                                // is checked; a layout missing several views reports
                                                // only the first.
                                                RoundConstraintLayout roundConstraintLayout = (RoundConstraintLayout) view
                                                        .findViewById(2131363529);
                                                if (roundConstraintLayout != null) {
                                                    // The view passed to bind must be a
                                                    // ConstraintLayout; a view of another type fails
                                                    // this cast with ClassCastException.
                                                    return new ItemMyVideoBinding((ConstraintLayout) view, textView,
                                                            imageView, imageView2, textView2, textView3, linearLayout,
                                                            textView4, textView5, textView6, textView7,
                                                            roundConstraintLayout);
                                                }
                                            }
                                        }
                                    }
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
