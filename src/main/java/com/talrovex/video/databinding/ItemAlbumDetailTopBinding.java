package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;

/**
 * Binding over a ConstraintLayout root. All eight child views must exist or bind throws.
 */
public final class ItemAlbumDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView albumAvatar;

  @NonNull
  public final ImageView subscribe;

  @NonNull
  public final TextView albumDes;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final TextView playbackVolume;

  @NonNull
  public final TextView subscribeNum;

  @NonNull
  public final TextView updateFmAudio;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView subscribeIcon;

  /**
   * The constructor takes views in lookup order, not in field order. Keep the argument order in
   * step with the call in bind.
   */
  private ItemAlbumDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView albumAvatar, @NonNull TextView albumDes, @NonNull TextView albumTitle,
      @NonNull TextView playbackVolume, @NonNull ImageView subscribe, @NonNull TextView subscribeNum,
      @NonNull TextView updateFmAudio, @NonNull View verticalLine,
      @NonNull ImageView cover,
      @NonNull ImageView subscribeIcon) {
    this.rootView = rootView;
    this.albumAvatar = albumAvatar;
    this.subscribe = subscribe;
    this.albumDes = albumDes;
    this.verticalLine = verticalLine;
    this.albumTitle = albumTitle;
    this.playbackVolume = playbackVolume;
    this.subscribeNum = subscribeNum;
    this.updateFmAudio = updateFmAudio;
    this.cover = cover;
    this.subscribeIcon = subscribeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumDetailTopBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so the exception reports the first missing view. Later
    // views are not checked once one fails.
    int id;
    missingId: {
      id = 2131361882;
      RoundedImageView albumAvatar = rootView.findViewById(2131361882);
      if (albumAvatar == null) {
        break missingId;
      }

      id = 2131361883;
      TextView albumDes = rootView.findViewById(2131361883);
      if (albumDes == null) {
        break missingId;
      }

      id = 2131361884;
      TextView albumTitle = rootView.findViewById(2131361884);
      if (albumTitle == null) {
        break missingId;
      }

      id = 2131363009;
      TextView playbackVolume = rootView.findViewById(2131363009);
      if (playbackVolume == null) {
        break missingId;
      }

      id = 2131363325;
      ImageView subscribe = rootView.findViewById(2131363325);
      if (subscribe == null) {
        break missingId;
      }

      id = 2131363327;
      TextView subscribeNum = rootView.findViewById(2131363327);
      if (subscribeNum == null) {
        break missingId;
      }

      id = 2131363497;
      TextView updateFmAudio = rootView.findViewById(2131363497);
      if (updateFmAudio == null) {
        break missingId;
      }

      id = 2131363525;
      View verticalLine = rootView.findViewById(2131363525);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.subscribe_icon;
      ImageView subscribeIcon = rootView.findViewById(id);
      if (subscribeIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAlbumDetailTopBinding((ConstraintLayout) rootView, albumAvatar, albumDes,
          albumTitle, playbackVolume, subscribe, subscribeNum, updateFmAudio, verticalLine, cover, subscribeIcon);
    }
    // Reached only through a break. getResourceName turns the failed id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
