/*
 * Binds a chat-processing list item inside a rounded root layout: date, time and title texts, an
 * operation label, a tag image and a background image. bind looks up seven children in order, and
 * the constructor stores them. avatar shares the image_bg view, and container shares the
 * time_layout view. Calls made through avatar or imageBg therefore reach the same view object, and
 * the same holds for container and timeLayout.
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
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

import com.talrovex.video.widget.RoundConstraintLayout;

public final class ItemMyProcessingChatBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout root;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView imageBg;

    /**
     * Same object as imageBg; no separate view is looked up for this field.
     */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView operation;

    @NonNull
    public final ImageView tag;

    @NonNull
    public final TextView time;

    @NonNull
    public final LinearLayout timeLayout;

    /**
     * Same object as timeLayout; it is set from timeLayout after that field has been assigned.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    private ItemMyProcessingChatBinding(@NonNull RoundConstraintLayout roundConstraintLayout,
            @NonNull TextView date, @NonNull ImageView imageBg, @NonNull TextView operation,
            @NonNull ImageView tag, @NonNull TextView time, @NonNull LinearLayout timeLayout,
            @NonNull TextView title) {
        this.root = roundConstraintLayout;
        this.date = date;
        this.imageBg = imageBg;
        // Must follow the imageBg assignment; placed earlier, it would read the field before it is
        // set.
        this.avatar = this.imageBg;
        this.operation = operation;
        this.tag = tag;
        this.time = time;
        this.timeLayout = timeLayout;
        this.container = this.timeLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMyProcessingChatBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only; the inflated item is attached just when z asks
        // for it.
        View inflate = layoutInflater.inflate(R.layout.item_my_processing_chat, viewGroup, false);
        // With z true, a null viewGroup makes addView throw.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemMyProcessingChatBinding bind(@NonNull View view) {
        // Checks run in this order: date, image_bg, operation, tag, time, time_layout, title. For
        // example, a layout lacking tag fails with i set to R.id.tag, even if every later view
        // exists.
        int i = R.id.date;
        TextView date = (TextView) view.findViewById(R.id.date);
        if (date != null) {
            i = R.id.image_bg;
            ImageView imageBg = (ImageView) view.findViewById(R.id.image_bg);
            if (imageBg != null) {
                i = R.id.operation;
                TextView operation = (TextView) view.findViewById(R.id.operation);
                if (operation != null) {
                    i = R.id.tag;
                    ImageView tag = (ImageView) view.findViewById(R.id.tag);
                    if (tag != null) {
                        i = R.id.time;
                        TextView time = (TextView) view.findViewById(R.id.time);
                        if (time != null) {
                            i = R.id.time_layout;
                            LinearLayout timeLayout = (LinearLayout) view.findViewById(R.id.time_layout);
                            if (timeLayout != null) {
                                i = R.id.title;
                                TextView title = (TextView) view.findViewById(R.id.title);
                                if (title != null) {
                                    // The root must itself be a RoundConstraintLayout; otherwise
                                    // this cast throws ClassCastException rather than the
                                    // missing-view NullPointerException.
                                    return new ItemMyProcessingChatBinding((RoundConstraintLayout) view, date,
                                            imageBg, operation, tag, time, timeLayout, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first ID that returned null, in the check order above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
