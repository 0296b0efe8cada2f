package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import butterknife.R;

import com.github.like.LikeButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.widget.RoundConstraintLayout;
import com.talrovex.video.widget.TagLayout;

/**
 * Binding for a video list item. Every field is a child found by id under one inflated root in
 * bind, so all views come from the same tree.
 */
public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final LikeButton commentButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView viewCountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Only bind calls this, and only after every lookup has returned a view. The arguments follow
   * the order of the lookups in bind.
   */
  private ItemVideoBinding(@NonNull ConstraintLayout root, @NonNull LikeButton likeButton,
      @NonNull LinearLayout infoLayout, @NonNull TextView durationText,
      @NonNull ImageView thumbnailImage, @NonNull LikeButton commentButton,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout topLayout,
      @NonNull TextView viewCountText, @NonNull TextView dateText, @NonNull TextView authorText,
      @NonNull ImageView extraImage, @NonNull ImageView badgeImage, @NonNull TagLayout tagLayout,
      @NonNull TextView titleText, @NonNull RoundedImageView avatarImage,
      @NonNull TextView subtitleText, @NonNull ImageView arrowImage,
      @NonNull RoundConstraintLayout cardLayout) {
    this.root = root;
    this.likeButton = likeButton;
    this.infoLayout = infoLayout;
    this.durationText = durationText;
    this.thumbnailImage = thumbnailImage;
    this.commentButton = commentButton;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.viewCountText = viewCountText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.badgeImage = badgeImage;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new item view instead of parent, while
    // parent still supplies its layout params. bind needs that item view.
    View root = inflater.inflate(2131558798, parent, false);
    // Passing attachToParent as true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and stops at the first absent one. A null
   * rootView throws on the first findViewById call.
   */
  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // After a miss no later lookup is tried, so only one missing view is reported even when
    // several are absent.
    missingId: {
      id = 2131362132;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = 2131362133;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362235;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131362341;
      ImageView thumbnailImage = rootView.findViewById(id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131362756;
      LikeButton commentButton = rootView.findViewById(id);
      if (commentButton == null) {
        break missingId;
      }

      id = 2131362759;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362776;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131362777;
      TextView viewCountText = rootView.findViewById(id);
      if (viewCountText == null) {
        break missingId;
      }

      id = 2131362926;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362932;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131363007;
      ImageView extraImage = rootView.findViewById(id);
      if (extraImage == null) {
        break missingId;
      }

      id = 2131363225;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131363366;
      TagLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // This id comes from a library R class rather than a numeric constant. The title view in
      // this layout must still carry it.
      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363507;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363512;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363528;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131363529;
      RoundConstraintLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      return new ItemVideoBinding((ConstraintLayout) rootView, likeButton, infoLayout, durationText,
          thumbnailImage, commentButton, bottomLayout, topLayout, viewCountText, dateText,
          authorText, extraImage, badgeImage, tagLayout, titleText, avatarImage, subtitleText,
          arrowImage, cardLayout);
    }
    // getResourceName turns the id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
