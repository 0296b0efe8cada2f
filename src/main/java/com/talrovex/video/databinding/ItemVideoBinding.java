/*
 * Gives typed access to the views of the item_video layout, whose root is a ConstraintLayout.
 * inflate builds the view tree and passes its root to bind. bind looks up each required child by
 * id in a fixed order and hands the results to the private constructor, which stores them in final
 * public fields. The first child that cannot be found stops the lookups, and bind throws a
 * NullPointerException naming that view's resource. After that, callers read the fields or getRoot
 * without doing any more lookups.
 */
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

import com.talrovex.video.R;

import com.github.like.LikeButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.widget.RoundConstraintLayout;
import com.talrovex.video.widget.TagLayout;

public final class ItemVideoBinding implements ViewBinding {
  /**
   * Root of the tree; every public view field below was found by id inside it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LikeButton collect;

  /**
   * Holds the view with id collect_layout.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView focus;

  @NonNull
  public final LikeButton like;

  /**
   * Holds the view with id like_layout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout linkedCourseLayout;

  @NonNull
  public final TextView linkedCourseTitle;

  @NonNull
  public final TextView numberOfCollect;

  @NonNull
  public final TextView numberOfLike;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final TextView title;

  /**
   * Holds the view with id user_avatar.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView username;

  /**
   * Holds the view with id video_cover.
   */
  @NonNull
  public final ImageView arrowImage;

  /**
   * Reached from bind only after every lookup has returned a view, so each value stored here is
   * non-null.
   */
  private ItemVideoBinding(@NonNull ConstraintLayout root, @NonNull LikeButton collect,
      @NonNull LinearLayout infoLayout, @NonNull TextView duration,
      @NonNull ImageView focus, @NonNull LikeButton like,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout linkedCourseLayout,
      @NonNull TextView linkedCourseTitle, @NonNull TextView numberOfCollect, @NonNull TextView numberOfLike,
      @NonNull ImageView extraImage, @NonNull ImageView share, @NonNull TagLayout tagLayout,
      @NonNull TextView title, @NonNull RoundedImageView avatarImage,
      @NonNull TextView username, @NonNull ImageView arrowImage,
      @NonNull RoundConstraintLayout cardLayout) {
    this.root = root;
    this.collect = collect;
    this.infoLayout = infoLayout;
    this.duration = duration;
    this.focus = focus;
    this.like = like;
    this.bottomLayout = bottomLayout;
    this.linkedCourseLayout = linkedCourseLayout;
    this.linkedCourseTitle = linkedCourseTitle;
    this.numberOfCollect = numberOfCollect;
    this.numberOfLike = numberOfLike;
    this.share = share;
    this.badgeImage = this.share;
    this.tagLayout = tagLayout;
    this.title = title;
    this.avatarImage = avatarImage;
    this.username = username;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToParent false so that parent only supplies layout parameters, then adds
   * the root by hand when asked. If the inflater did the attaching, it would return parent rather
   * than the new root, and bind would run its lookups and cast on the wrong view.
   */
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's own root view. The cast to ConstraintLayout comes only after all lookups
   * pass, so a missing child throws NullPointerException first, and a root of the wrong type
   * throws ClassCastException.
   */
  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Returning from inside the block skips the error path below, so that path runs only after a
    // break.
    missingId: {
      id = R.id.collect;
      LikeButton collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.focus;
      ImageView focus = rootView.findViewById(id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.like;
      LikeButton like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.linked_course_layout;
      LinearLayout linkedCourseLayout = rootView.findViewById(id);
      if (linkedCourseLayout == null) {
        break missingId;
      }

      id = R.id.linked_course_title;
      TextView linkedCourseTitle = rootView.findViewById(id);
      if (linkedCourseTitle == null) {
        break missingId;
      }

      id = R.id.number_of_collect;
      TextView numberOfCollect = rootView.findViewById(id);
      if (numberOfCollect == null) {
        break missingId;
      }

      id = R.id.number_of_like;
      TextView numberOfLike = rootView.findViewById(id);
      if (numberOfLike == null) {
        break missingId;
      }

      // The play_icon and video_cover_layout views are checked like the rest, so bind fails if
      // either is absent from the layout.
      id = R.id.play_icon;
      ImageView extraImage = rootView.findViewById(id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.video_cover_layout;
      RoundConstraintLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      return new ItemVideoBinding((ConstraintLayout) rootView, collect, infoLayout, duration,
          focus, like, bottomLayout, linkedCourseLayout, linkedCourseTitle, numberOfCollect,
          numberOfLike, extraImage, share, tagLayout, title, avatarImage, username,
          arrowImage, cardLayout);
    }
    // getResourceName gives a name of the form package:id/entry, so a layout without the share
    // view produces a message ending in id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
