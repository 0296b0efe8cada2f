/*
 * Binds an avatar row by looking up a chat tag icon, a tag container, tag text and two
 * RoundedImageView avatars by id. bind tries the ids in that fixed order and returns a binding
 * holding all five once each is found. Otherwise it reports the first missing id through a
 * NullPointerException. The root is cast only after every lookup succeeds.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;

/**
 * Avatar row binding whose root must be a RelativeLayout. avatar and microphoneAvatar are both
 * RoundedImageView, so only their ids tell them apart.
 */
public final class ViewGroupTableAvatarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView chatTagIcon;

    /**
     * Bound by its own id; chatTagIcon and chatTagText are found from the root, not by searching
     * inside this layout.
     */
    @NonNull
    public final LinearLayout chatTagLayout;

    @NonNull
    public final TextView chatTagText;

    @NonNull
    public final RoundedImageView hostAvatar;

    @NonNull
    public final RoundedImageView microphoneAvatar;

    private ViewGroupTableAvatarBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView chatTagIcon, @NonNull LinearLayout chatTagLayout,
            @NonNull TextView chatTagText, @NonNull RoundedImageView hostAvatar,
            @NonNull RoundedImageView microphoneAvatar) {
        this.rootView = rootView;
        this.chatTagIcon = chatTagIcon;
        this.chatTagLayout = chatTagLayout;
        this.chatTagText = chatTagText;
        this.hostAvatar = hostAvatar;
        this.microphoneAvatar = microphoneAvatar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * findViewById searches the whole subtree of rootView, including rootView itself, so a child
     * nested at any depth satisfies a lookup. Example: if host_avatar is present but
     * microphone_avatar is not, the exception names the microphone_avatar resource.
     */
    @NonNull
    public static ViewGroupTableAvatarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.chat_tag_icon;
            ImageView chatTagIcon = rootView.findViewById(id);
            if (chatTagIcon == null) {
                break missingId;
            }

            id = R.id.chat_tag_layout;
            LinearLayout chatTagLayout = rootView.findViewById(id);
            if (chatTagLayout == null) {
                break missingId;
            }

            id = R.id.chat_tag_text;
            TextView chatTagText = rootView.findViewById(id);
            if (chatTagText == null) {
                break missingId;
            }

            id = R.id.host_avatar;
            RoundedImageView hostAvatar = rootView.findViewById(id);
            if (hostAvatar == null) {
                break missingId;
            }

            id = R.id.microphone_avatar;
            RoundedImageView microphoneAvatar = rootView.findViewById(id);
            if (microphoneAvatar == null) {
                break missingId;
            }

            // Reached only when all five references are non-null, matching the @NonNull fields.
            return new ViewGroupTableAvatarBinding((RelativeLayout) rootView, chatTagIcon,
                    chatTagLayout, chatTagText, hostAvatar, microphoneAvatar);
        }
        // id still holds the last assigned lookup, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
