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

/**
 * getRoot() returns the outer LinearLayout, which container also references.
 */
public final class ItemChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView icon;

  /**
   * The RelativeLayout argument is required by bind, but this constructor keeps no field for it.
   */
  private ItemChatRoomBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull RelativeLayout root, @NonNull RoundedImageView cover,
      @NonNull LottieAnimationView animation, @NonNull LinearLayout container,
      @NonNull TextView text, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.animation = animation;
    this.container = container;
    this.text = text;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. Adding to parent happens only on request and needs a non-null parent.
    View root = inflater.inflate(2131558727, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361989;
      RoundedImageView avatar = (RoundedImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131361997;
      // This local root is a child RelativeLayout found by id. It is not rootView.
      RelativeLayout root = (RelativeLayout) rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = 2131361998;
      RoundedImageView cover = (RoundedImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = 2131362000;
      LottieAnimationView animation = (LottieAnimationView) rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      // container aliases rootView and is never looked up, so it cannot trigger the missing-id
      // path.
      LinearLayout container = (LinearLayout) rootView;

      id = 2131362878;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = 2131363272;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when avatar, root, cover, animation, text and icon all exist.
      return new ItemChatRoomBinding((LinearLayout) rootView, avatar, root, cover, animation,
          container, text, icon);
    }
    // id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
