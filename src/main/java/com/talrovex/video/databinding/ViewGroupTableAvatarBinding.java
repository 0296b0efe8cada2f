package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Avatar row binding whose root must be a RelativeLayout. avatar and avatarBadge are both
 * RoundedImageView, so only their ids tell them apart.
 */
public final class ViewGroupTableAvatarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final RoundedImageView avatarBadge;

    private ViewGroupTableAvatarBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView avatarIcon, @NonNull LinearLayout infoContainer,
            @NonNull TextView nameText, @NonNull RoundedImageView avatar,
            @NonNull RoundedImageView avatarBadge) {
        this.rootView = rootView;
        this.avatarIcon = avatarIcon;
        this.infoContainer = infoContainer;
        this.nameText = nameText;
        this.avatar = avatar;
        this.avatarBadge = avatarBadge;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGroupTableAvatarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The first null lookup exits here and skips the rest. The id reported is always the
        // earliest missing one in this order.
        missingId: {
            id = 2131362104;
            ImageView avatarIcon = rootView.findViewById(id);
            if (avatarIcon == null) {
                break missingId;
            }

            id = 2131362105;
            LinearLayout infoContainer = rootView.findViewById(id);
            if (infoContainer == null) {
                break missingId;
            }

            id = 2131362106;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131362408;
            RoundedImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = 2131362821;
            RoundedImageView avatarBadge = rootView.findViewById(id);
            if (avatarBadge == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root. Other root types fail with
            // ClassCastException rather than a missing-view message.
            return new ViewGroupTableAvatarBinding((RelativeLayout) rootView, avatarIcon,
                    infoContainer, nameText, avatar, avatarBadge);
        }
        // getResourceName throws Resources.NotFoundException if the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
