/*
 * Gives typed access to the cover picking layout's views, among them a PreViewGSYVideoPlayer, a
 * ChoiceCover, a RecyclerView and several text and image views. inflate builds the tree from
 * R.layout.fragment_cover_pick and passes it to bind. bind looks up every required view in a fixed
 * order and throws a NullPointerException naming the first id absent. Several fields are filled
 * from ids whose names differ from the field names, so the layout ids, not the field names, are
 * what must match.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.talrovex.video.video.widget.ChoiceCover;
import com.talrovex.video.video.widget.PreViewGSYVideoPlayer;

public final class FragmentCoverPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Filled from the view with id confirm, not from title, which bind looks up separately.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ChoiceCover coverView;

  /**
   * Filled from the view with id layout_top.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Filled from the view with id select_photo.
   */
  @NonNull
  public final TextView emptyTipText;

  @NonNull
  public final PreViewGSYVideoPlayer videoPlayer;

  private FragmentCoverPickBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView titleText, @NonNull FrameLayout coverFrame, @NonNull ImageView coverImage,
      @NonNull ChoiceCover coverView, @NonNull RelativeLayout topLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull RecyclerView recyclerview,
      @NonNull TextView emptyTipText, @NonNull TextView title,
      @NonNull PreViewGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.back = back;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.coverView = coverView;
    this.topLayout = topLayout;
    this.recyclerview = recyclerview;
    this.emptyTipText = emptyTipText;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoverPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate returns the layout root. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_cover_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id here must match the id in the inflated layout, or bind throws.
   */
  @NonNull
  public static FragmentCoverPickBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // titleText is read from the confirm id, so a rename in the layout must be matched here.
      id = R.id.confirm;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      FrameLayout coverFrame = rootView.findViewById(id);
      if (coverFrame == null) {
        break missingId;
      }

      // coverImage is looked up before coverView, though its id value is larger. The lookup
      // order, not the id values, decides which missing view is reported.
      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.coverView;
      ChoiceCover coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The select_photo view backs emptyTipText. Its type must be a TextView, or the implicit
      // cast throws ClassCastException.
      id = R.id.select_photo;
      TextView emptyTipText = rootView.findViewById(id);
      if (emptyTipText == null) {
        break missingId;
      }

      // Separate from titleText: this lookup uses the title id and must also succeed for bind to
      // return.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_player;
      PreViewGSYVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast requires a RelativeLayout root.
      return new FragmentCoverPickBinding((RelativeLayout) rootView, back, titleText,
          coverFrame, coverImage, coverView, topLayout, bottomLayout, recyclerview, emptyTipText,
          title, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name of the first id missing in lookup order. For example,
    // back is reported ahead of video_player when both are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
