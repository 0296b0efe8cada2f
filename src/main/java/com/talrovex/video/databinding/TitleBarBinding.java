/*
 * Binds a title bar layout by id, in this order: back, right-side text and image, title, three
 * more back-style images and a background View. bind stops at the first id that resolves to null
 * and throws with that id's resource name; otherwise it builds the binding in one constructor
 * call. Several public fields are copies of other references rather than separate lookups, so a
 * change made through one is seen through the other.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

/**
 * Title bar binding whose root must be a ConstraintLayout.
 */
public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * Same ImageView object as back; the constructor copies that reference instead of looking up
     * another id.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView idRightText;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TextView title;

    /**
     * Not a child lookup: bind fills this with the root view itself, so container, titleBar and
     * getRoot all return one object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView backImage;

    /**
     * Typed as a plain View, so any widget with id title_bar_background satisfies the lookup.
     */
    @NonNull
    public final View titleBarBackground;

    private TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull TextView idRightText, @NonNull ImageView rightImage, @NonNull TextView title,
            @NonNull ConstraintLayout container,
            @NonNull ImageView backBtn,
            @NonNull ImageView backIcon,
            @NonNull ImageView backImage,
            @NonNull View titleBarBackground) {
        this.rootView = rootView;
        this.back = back;
        // Ordering matters: this.back must already be assigned when it is read here, and both
        // fields then point at one view.
        this.backButton = this.back;
        this.idRightText = idRightText;
        this.rightImage = rightImage;
        this.title = title;
        this.container = container;
        this.backBtn = backBtn;
        this.backIcon = backIcon;
        this.backImage = backImage;
        this.titleBarBackground = titleBarBackground;
        // Copies container, which bind set to the root, so titleBar also refers to the root
        // ConstraintLayout.
        this.titleBar = this.container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.id_right_text;
            TextView idRightText = rootView.findViewById(id);
            if (idRightText == null) {
                break missingId;
            }

            id = R.id.right_image;
            ImageView rightImage = rootView.findViewById(id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast here, after the first four lookups but before backBtn, so a root
            // that is not a ConstraintLayout throws ClassCastException even when backBtn or a
            // later id is missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.backBtn;
            ImageView backBtn = rootView.findViewById(id);
            if (backBtn == null) {
              break missingId;
            }

            id = R.id.back_icon;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
              break missingId;
            }

            id = R.id.back_image;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
              break missingId;
            }

            // Last required lookup; reaching the return below means all eight child ids resolved.
            id = R.id.title_bar_background;
            View titleBarBackground = rootView.findViewById(id);
            if (titleBarBackground == null) {
              break missingId;
            }

            return new TitleBarBinding((ConstraintLayout) rootView, back, idRightText,
                    rightImage, title, container, backBtn, backIcon, backImage, titleBarBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
