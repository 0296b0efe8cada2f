/*
 * Binds the top section of the single-video detail screen to an already inflated view, such as the
 * one FragmentSingleVideoDetailBinding.bind finds in its own tree. bind checks seventeen child ids
 * in a fixed order and stops at the first one missing, throwing a NullPointerException with its
 * resource name. Every one of these ids is required, including description_layout, divider,
 * left_layout, linearLayout, mask and update_layout, whose views are not exposed as fields.
 * Removing any of them from the layout breaks binding.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.talrovex.video.R;
import com.talrovex.video.widget.RoundImageView;
import com.talrovex.video.widget.RoundImageViewSet;

public final class FragmentSingleVideoDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RoundImageViewSet avatarSet;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final TextView numberOfFollow;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView buyIcon;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RoundImageViewSet purchasedUsers;

  /**
   * The argument list is longer than the field list, and rootLayout sits between play and title.
   * Calls must therefore match these parameters by position, not by the fields.
   */
  private FragmentSingleVideoDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView author, @NonNull RoundImageView avatar,
      @NonNull RoundImageViewSet avatarSet, @NonNull ImageView banner,
      @NonNull ExpandableTextView description, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView divider, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull ImageView expandIcon,
      @NonNull TextView numberOfFollow, @NonNull ImageView play, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView title, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView buyIcon,
      @NonNull ImageView cover,
      @NonNull RoundImageViewSet purchasedUsers) {
    this.rootView = rootView;
    this.author = author;
    this.avatar = avatar;
    this.avatarSet = avatarSet;
    this.banner = banner;
    this.description = description;
    this.numberOfFollow = numberOfFollow;
    this.play = play;
    this.title = title;
    this.buyIcon = buyIcon;
    this.cover = cover;
    this.purchasedUsers = purchasedUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleVideoDetailTopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_set;
      RoundImageViewSet avatarSet = rootView.findViewById(id);
      if (avatarSet == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.description;
      ExpandableTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The description_layout view is held as infoLayout. A layout without it fails here even
      // though no field exposes it.
      id = R.id.description_layout;
      ConstraintLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      // The id linearLayout is bound to the parameter rightLayout, and mask below is bound to
      // expandIcon. Renaming these ids in the layout means changing these lookups.
      id = R.id.linearLayout;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView expandIcon = rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.number_of_follow;
      TextView numberOfFollow = rootView.findViewById(id);
      if (numberOfFollow == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout. A different root
      // type throws ClassCastException here, before title and the later ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_layout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buy_icon;
      ImageView buyIcon = rootView.findViewById(id);
      if (buyIcon == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.purchased_users;
      RoundImageViewSet purchasedUsers = rootView.findViewById(id);
      if (purchasedUsers == null) {
        break missingId;
      }

      // rootLayout fills both the root slot and the rootLayout parameter, since the two are the
      // same view.
      return new FragmentSingleVideoDetailTopBinding(rootLayout, author, avatar, avatarSet,
          banner, description, infoLayout, divider, leftLayout, rightLayout, expandIcon, numberOfFollow,
          play, rootLayout, title, bottomLayout, buyIcon, cover, purchasedUsers);
    }
    // This is reached only after a break, with id holding the first absent view. The message names
    // that one id even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
