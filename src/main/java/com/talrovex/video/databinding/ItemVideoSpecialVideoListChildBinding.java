/*
 * Gives typed access to the item_video_special_video_list_child layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind finds the duration,
 * play, video_cover, video_cover_layout and video_title views by id, in that order, and passes
 * them to the private constructor. The first id that finds no view ends the lookups and produces a
 * NullPointerException naming it.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.RoundConstraintLayout;
import com.talrovex.video.R;

public final class ItemVideoSpecialVideoListChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView duration;

  /**
   * Holds the view with id video_cover.
   */
  @NonNull
  public final ImageView coverImage;

  /**
   * Holds the view with id video_cover_layout.
   */
  @NonNull
  public final RoundConstraintLayout videoCoverLayout;

  @NonNull
  public final TextView videoTitle;

  private ItemVideoSpecialVideoListChildBinding(@NonNull ConstraintLayout root,
      @NonNull TextView duration, @NonNull ImageView extraImage, @NonNull ImageView coverImage,
      @NonNull RoundConstraintLayout videoCoverLayout, @NonNull TextView videoTitle) {
    this.root = root;
    this.duration = duration;
    this.coverImage = coverImage;
    this.videoCoverLayout = videoCoverLayout;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates unattached and adds the root to parent by hand, so bind always receives the new root
   * rather than parent.
   */
  @NonNull
  public static ItemVideoSpecialVideoListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_special_video_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing child throws NullPointerException before the root is cast. A root that is not a
   * ConstraintLayout throws ClassCastException only once every child has been found.
   */
  @NonNull
  public static ItemVideoSpecialVideoListChildBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      // The play view must exist for bind to succeed, just like the views that are kept in fields.
      id = R.id.play;
      ImageView extraImage = rootView.findViewById(id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.video_cover_layout;
      RoundConstraintLayout videoCoverLayout = rootView.findViewById(id);
      if (videoCoverLayout == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      return new ItemVideoSpecialVideoListChildBinding((ConstraintLayout) rootView, duration,
          extraImage, coverImage, videoCoverLayout, videoTitle);
    }
    // id still holds the id that failed. For example, a layout lacking video_title gives a message
    // ending in id/video_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
