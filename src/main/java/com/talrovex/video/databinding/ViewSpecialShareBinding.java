package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Share panel binding whose root must be a ConstraintLayout. It keeps ten views as fields plus a
 * nested binding for the included bottom bar. bind() still requires cardView, shareHint,
 * shareButtons, shareIconSecondary and shareIconTertiary to exist, even though they get no field.
 * Removing any of them from the layout makes bind throw.
 */
public final class ViewSpecialShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView title;

    @NonNull
    public final Group shareGroup;

    @NonNull
    public final RecyclerView shareList;

    @NonNull
    public final TextView shareHeader;

    @NonNull
    public final TextView shareCaption;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final TextView shareTitle;

    @NonNull
    public final TextView shareSubtitle;

    @NonNull
    public final ViewSpecialShareBottomBinding bottomBar;

    /**
     * The parameters follow the lookup order in bind. Only views with a matching field are stored.
     */
    private ViewSpecialShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView shareIcon, @NonNull CardView cardView, @NonNull TextView title,
            @NonNull Group shareGroup, @NonNull TextView shareHint,
            @NonNull LinearLayout shareButtons, @NonNull RecyclerView shareList,
            @NonNull TextView shareHeader, @NonNull ImageView shareIconSecondary,
            @NonNull TextView shareCaption, @NonNull ImageView shareIconTertiary,
            @NonNull ImageView shareImage, @NonNull TextView shareTitle,
            @NonNull TextView shareSubtitle, @NonNull ViewSpecialShareBottomBinding bottomBar) {
        this.rootView = rootView;
        this.shareIcon = shareIcon;
        this.title = title;
        this.shareGroup = shareGroup;
        this.shareList = shareList;
        this.shareHeader = shareHeader;
        this.shareCaption = shareCaption;
        this.shareImage = shareImage;
        this.shareTitle = shareTitle;
        this.shareSubtitle = shareSubtitle;
        this.bottomBar = bottomBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSpecialShareBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The first null lookup exits here and skips every later lookup, including the nested
        // bottom-bar bind. The id left in id is the one reported.
        missingId: {
            id = 2131361989;
            ImageView shareIcon = rootView.findViewById(id);
            if (shareIcon == null) {
                break missingId;
            }

            id = 2131362074;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131362921;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = 2131363094;
            // A Group is a ConstraintLayout helper rather than a drawn view, but it is found by id
            // and null-checked like the others.
            Group shareGroup = rootView.findViewById(id);
            if (shareGroup == null) {
                break missingId;
            }

            id = 2131363096;
            TextView shareHint = rootView.findViewById(id);
            if (shareHint == null) {
                break missingId;
            }

            id = 2131363097;
            LinearLayout shareButtons = rootView.findViewById(id);
            if (shareButtons == null) {
                break missingId;
            }

            id = 2131363098;
            RecyclerView shareList = rootView.findViewById(id);
            if (shareList == null) {
                break missingId;
            }

            id = 2131363232;
            TextView shareHeader = rootView.findViewById(id);
            if (shareHeader == null) {
                break missingId;
            }

            id = 2131363255;
            ImageView shareIconSecondary = rootView.findViewById(id);
            if (shareIconSecondary == null) {
                break missingId;
            }

            id = 2131363273;
            TextView shareCaption = rootView.findViewById(id);
            if (shareCaption == null) {
                break missingId;
            }

            id = 2131363274;
            ImageView shareIconTertiary = rootView.findViewById(id);
            if (shareIconTertiary == null) {
                break missingId;
            }

            id = 2131363275;
            ImageView shareImage = rootView.findViewById(id);
            if (shareImage == null) {
                break missingId;
            }

            id = 2131363278;
            TextView shareTitle = rootView.findViewById(id);
            if (shareTitle == null) {
                break missingId;
            }

            id = 2131363512;
            TextView shareSubtitle = rootView.findViewById(id);
            if (shareSubtitle == null) {
                break missingId;
            }

            id = 2131363548;
            // The included bottom bar is found as a plain View, so only its presence is checked
            // here. Its own children are checked by the nested bind.
            View shareBottom = rootView.findViewById(id);
            if (shareBottom == null) {
                break missingId;
            }

            // The nested bind throws its own NullPointerException, naming an id from the bottom
            // layout, if one of its views is missing. It also casts this view to ConstraintLayout.
            ViewSpecialShareBottomBinding bottomBar = ViewSpecialShareBottomBinding.bind(shareBottom);

            return new ViewSpecialShareBinding((ConstraintLayout) rootView, shareIcon, cardView,
                    title, shareGroup, shareHint, shareButtons, shareList, shareHeader,
                    shareIconSecondary, shareCaption, shareIconTertiary, shareImage, shareTitle,
                    shareSubtitle, bottomBar);
        }
        // Only reached for ids checked in this method. Failures inside the nested bind propagate
        // from that call instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
