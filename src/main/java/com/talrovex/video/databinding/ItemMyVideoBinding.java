/*
 * Binds a video list item: a cover image, duration, price, status, timing-publish and time texts,
 * an operation icon, and a refuse-reason row. bind resolves eleven child IDs in a fixed order and
 * builds the binding only when every one is present. Otherwise, the ID of the first missing child
 * ends up in the thrown message. The icon field is an alias of operationIcon, so both names reach
 * the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.RoundConstraintLayout;
import com.talrovex.video.R;

public final class ItemMyVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView operationIcon;

    /**
     * Set from operationIcon in the constructor; no icon ID is looked up for it.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView refuseReason;

    @NonNull
    public final LinearLayout refuseReasonLayout;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView timingPublish;

    @NonNull
    public final TextView title;

    /**
     * Invoked from bind only after all eleven child views have been found, and they arrive in the
     * same order they were looked up.
     */
    private ItemMyVideoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView duration,
            @NonNull ImageView image, @NonNull ImageView operationIcon, @NonNull TextView price,
            @NonNull TextView refuseReason, @NonNull LinearLayout refuseReasonLayout, @NonNull TextView status,
            @NonNull TextView time, @NonNull TextView timingPublish, @NonNull TextView title,
            @NonNull RoundConstraintLayout roundConstraintLayout) {
        this.root = constraintLayout;
        this.duration = duration;
        this.image = image;
        this.operationIcon = operationIcon;
        // Must come after operationIcon is assigned, so icon copies the reference that was just
        // set.
        this.icon = this.operationIcon;
        this.price = price;
        this.refuseReason = refuseReason;
        this.refuseReasonLayout = refuseReasonLayout;
        this.status = status;
        this.time = time;
        this.timingPublish = timingPublish;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMyVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean z) {
        // The parent is used only to build layout params here; attachment depends on z.
        View inflate = layoutInflater.inflate(R.layout.item_my_video, viewGroup, false);
        // A true z with a null viewGroup throws from addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemMyVideoBinding bind(@NonNull View view) {
        // The lookup chain runs duration, image, operation_icon, price, refuse_reason,
        // refuse_reason_layout, status, time, timing_publish, title, video_cover_layout. Each step
        // runs only if every earlier step found a view.
        int i = R.id.duration;
        TextView duration = (TextView) view.findViewById(R.id.duration);
        if (duration != null) {
            i = R.id.image;
            ImageView image = (ImageView) view.findViewById(R.id.image);
            if (image != null) {
                i = R.id.operation_icon;
                ImageView operationIcon = (ImageView) view.findViewById(R.id.operation_icon);
                if (operationIcon != null) {
                    i = R.id.price;
                    TextView price = (TextView) view.findViewById(R.id.price);
                    if (price != null) {
                        i = R.id.refuse_reason;
                        TextView refuseReason = (TextView) view.findViewById(R.id.refuse_reason);
                        if (refuseReason != null) {
                            i = R.id.refuse_reason_layout;
                            LinearLayout refuseReasonLayout = (LinearLayout) view.findViewById(R.id.refuse_reason_layout);
                            if (refuseReasonLayout != null) {
                                i = R.id.status;
                                TextView status = (TextView) view.findViewById(R.id.status);
                                if (status != null) {
                                    i = R.id.time;
                                    TextView time = (TextView) view.findViewById(R.id.time);
                                    if (time != null) {
                                        i = R.id.timing_publish;
                                        TextView timingPublish = (TextView) view.findViewById(R.id.timing_publish);
                                        if (timingPublish != null) {
                                            i = R.id.title;
                                            TextView title = (TextView) view.findViewById(R.id.title);
                                            if (title != null) {
                                                // video_cover_layout is required too: a layout
                                                // without it throws with that ID, even though all
                                                // ten earlier lookups succeeded.
                                                i = R.id.video_cover_layout;
                                                RoundConstraintLayout roundConstraintLayout = (RoundConstraintLayout) view
                                                        .findViewById(R.id.video_cover_layout);
                                                if (roundConstraintLayout != null) {
                                                    // A root that is not a ConstraintLayout or a
                                                    // subclass of it throws ClassCastException here.
                                                    return new ItemMyVideoBinding((ConstraintLayout) view, duration,
                                                            image, operationIcon, price, refuseReason, refuseReasonLayout,
                                                            status, time, timingPublish, title,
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
        // Worked case: with status missing, the chain stops after refuse_reason_layout succeeds, i
        // holds R.id.status, and the message names that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
