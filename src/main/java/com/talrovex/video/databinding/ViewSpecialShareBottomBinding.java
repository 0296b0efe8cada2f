package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Bottom-bar binding whose root must be a ConstraintLayout. Only the third and fourth lookups,
 * icon and label, are kept as fields. firstIcon, firstLabel and lastIcon must still be present in
 * the layout or bind throws.
 */
public final class ViewSpecialShareBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private ViewSpecialShareBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView firstIcon, @NonNull TextView firstLabel, @NonNull ImageView icon,
            @NonNull TextView label, @NonNull ImageView lastIcon) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSpecialShareBottomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The lookups run in this fixed order, and the first missing one ends the block.
        // Reordering them changes which id an error reports.
        missingId: {
            id = 2131362799;
            ImageView firstIcon = rootView.findViewById(id);
            if (firstIcon == null) {
                break missingId;
            }

            id = 2131363002;
            TextView firstLabel = rootView.findViewById(id);
            if (firstLabel == null) {
                break missingId;
            }

            id = 2131363077;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = 2131363078;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = 2131363258;
            ImageView lastIcon = rootView.findViewById(id);
            if (lastIcon == null) {
                break missingId;
            }

            // Called from ViewSpecialShareBinding.bind with the included view. That view must be a
            // ConstraintLayout or this cast fails.
            return new ViewSpecialShareBottomBinding((ConstraintLayout) rootView, firstIcon,
                    firstLabel, icon, label, lastIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
