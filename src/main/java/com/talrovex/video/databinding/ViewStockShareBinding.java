package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.NestedScrollView;

/**
 * Share sheet binding whose root is the app's own NestedScrollView class, not the androidx one.
 * The cast in bind requires exactly that type or a subclass.
 */
public final class ViewStockShareBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView copyLabel;

    @NonNull
    public final ImageView qqIcon;

    @NonNull
    public final TextView shareLabel;

    @NonNull
    public final ImageView wechatIcon;

    @NonNull
    public final ImageView weiboIcon;

    @NonNull
    public final TextView wechatLabel;

    private ViewStockShareBinding(@NonNull NestedScrollView rootView, @NonNull View divider,
            @NonNull ImageView shareIcon, @NonNull TextView copyLabel, @NonNull ImageView qqIcon,
            @NonNull TextView shareLabel, @NonNull ImageView wechatIcon,
            @NonNull ImageView weiboIcon, @NonNull TextView wechatLabel) {
        this.rootView = rootView;
        this.divider = divider;
        this.shareIcon = shareIcon;
        this.copyLabel = copyLabel;
        this.qqIcon = qqIcon;
        this.shareLabel = shareLabel;
        this.wechatIcon = wechatIcon;
        this.weiboIcon = weiboIcon;
        this.wechatLabel = wechatLabel;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStockShareBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The first null lookup exits here and skips the rest, so only the earliest missing view
        // in this order is named.
        missingId: {
            id = 2131362040;
            // The divider is typed as plain View, so any view type carrying this id satisfies the
            // lookup.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = 2131362664;
            ImageView shareIcon = rootView.findViewById(id);
            if (shareIcon == null) {
                break missingId;
            }

            id = 2131363306;
            TextView copyLabel = rootView.findViewById(id);
            if (copyLabel == null) {
                break missingId;
            }

            id = 2131363308;
            ImageView qqIcon = rootView.findViewById(id);
            if (qqIcon == null) {
                break missingId;
            }

            id = 2131363313;
            TextView shareLabel = rootView.findViewById(id);
            if (shareLabel == null) {
                break missingId;
            }

            id = 2131363318;
            ImageView wechatIcon = rootView.findViewById(id);
            if (wechatIcon == null) {
                break missingId;
            }

            id = 2131363319;
            ImageView weiboIcon = rootView.findViewById(id);
            if (weiboIcon == null) {
                break missingId;
            }

            id = 2131363320;
            TextView wechatLabel = rootView.findViewById(id);
            if (wechatLabel == null) {
                break missingId;
            }

            // A root of any other type throws ClassCastException here even when every child view
            // was found.
            return new ViewStockShareBinding((NestedScrollView) rootView, divider, shareIcon,
                    copyLabel, qqIcon, shareLabel, wechatIcon, weiboIcon, wechatLabel);
        }
        // getResourceName throws Resources.NotFoundException if the failed id is not in these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
