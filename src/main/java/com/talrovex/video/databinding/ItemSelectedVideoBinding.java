/*
 * Binds the item_selected_video layout: a status image, a duration text and a thumbnail image
 * under a ConstraintLayout root. inflate creates the views and defers to bind, which finds the
 * three children in order and throws if any one of them is absent.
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
import com.talrovex.video.R;

public final class ItemSelectedVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView thumbView;

  private ItemSelectedVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView playView,
      @NonNull TextView videoDuration, @NonNull ImageView thumbView) {
    this.rootView = rootView;
    this.playView = playView;
    this.videoDuration = videoDuration;
    this.thumbView = thumbView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, so it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_selected_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The playView field is filled from the selected_status ID, so field name and layout ID do
      // not match.
      id = R.id.selected_status;
      ImageView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      // The thumbView field comes from the video_thumb ID.
      id = R.id.video_thumb;
      ImageView thumbView = rootView.findViewById(id);
      if (thumbView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout.
      return new ItemSelectedVideoBinding((ConstraintLayout) rootView, playView, videoDuration,
          thumbView);
    }
    // If video_duration is absent, the status lookup succeeds first, id is left at
    // R.id.video_duration and that resource name appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
