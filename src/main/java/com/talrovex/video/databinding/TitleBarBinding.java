package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.lib.R;

/**
 * Title bar binding whose root must be a ConstraintLayout. Its ids come from the app's R class as
 * well as two library R classes.
 */
public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout container;

    private TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull TextView rightText, @NonNull ImageView rightIcon, @NonNull TextView titleText,
            @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.rightText = rightText;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.container = container;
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
            // This id comes from the player library's R class, so the back view in the layout must
            // carry that same id.
            id = R.id.back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = 2131362588;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            id = 2131363127;
            ImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }

            // This id comes from butterknife.R, so the layout's title view must use that same id
            // for the lookup to succeed.
            id = butterknife.R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The container is the root itself, so it needs no lookup or null check. container and
            // getRoot() return the same object.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new TitleBarBinding((ConstraintLayout) rootView, backButton, rightText,
                    rightIcon, titleText, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
