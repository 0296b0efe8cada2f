/*
 * Binds the item_chat_room layout, a LinearLayout row with an avatar, its mask, an animated
 * speaking border, a name and a speaking icon. inflate builds the view, attaches it only when
 * asked, and passes it to bind. bind checks six child ids in order and throws NullPointerException
 * naming the first one missing. The root is also exposed as container, so both fields refer to one
 * view.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;

public final class ItemChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundedImageView avatarMask;

  @NonNull
  public final LottieAnimationView avatarSpeakingBorder;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView speaking;

  /**
   * Private, and called only from bind once every lookup has returned a view; the RelativeLayout
   * passed as root is the avatar_layout child, not the row root.
   */
  private ItemChatRoomBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull RelativeLayout root, @NonNull RoundedImageView avatarMask,
      @NonNull LottieAnimationView avatarSpeakingBorder, @NonNull LinearLayout container,
      @NonNull TextView name, @NonNull ImageView speaking) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarMask = avatarMask;
    this.avatarSpeakingBorder = avatarSpeakingBorder;
    this.container = container;
    this.name = name;
    this.speaking = speaking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomBinding bind(@NonNull View rootView) {
    int id;
    // A break skips every later lookup, so id names only the first absent child.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = (RoundedImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // avatar_layout must exist and be a RelativeLayout; another view type under this id fails
      // the cast with ClassCastException rather than the missing-id message.
      id = R.id.avatar_layout;
      RelativeLayout root = (RelativeLayout) rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.avatar_mask;
      RoundedImageView avatarMask = (RoundedImageView) rootView.findViewById(id);
      if (avatarMask == null) {
        break missingId;
      }

      id = R.id.avatar_speaking_border;
      LottieAnimationView avatarSpeakingBorder = (LottieAnimationView) rootView.findViewById(id);
      if (avatarSpeakingBorder == null) {
        break missingId;
      }

      // container is the root cast again, so it is never looked up and never triggers the
      // exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.speaking;
      ImageView speaking = (ImageView) rootView.findViewById(id);
      if (speaking == null) {
        break missingId;
      }

      return new ItemChatRoomBinding((LinearLayout) rootView, avatar, root, avatarMask, avatarSpeakingBorder,
          container, name, speaking);
    }
    // A row without the speaking icon, for example, reports R.id.speaking only after the five
    // earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
