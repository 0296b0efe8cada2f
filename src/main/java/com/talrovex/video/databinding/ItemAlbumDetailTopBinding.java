/*
 * Binds an album header layout with a ConstraintLayout root to typed fields for its avatar, title,
 * description, counters, subscribe controls, cover and divider. bind resolves ten children by ID
 * one after another; the labeled block lets any null result jump to a single error path that
 * reports the failing ID, and only a full set reaches the constructor. Each found view is then
 * stored in a public field for direct use.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.R;

public final class ItemAlbumDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under album_avatar must be a RoundedImageView, an ImageView subclass; a plain
   * ImageView there fails the assignment with ClassCastException.
   */
  @NonNull
  public final RoundedImageView albumAvatar;

  @NonNull
  public final ImageView subscribe;

  @NonNull
  public final TextView albumDes;

  /**
   * Typed as plain View, so the divider under vertical_line can be any widget type.
   */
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
   * Parameters follow bind's lookup order, not field order; swapping two same-typed arguments such
   * as albumDes and albumTitle would compile but bind the wrong views.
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
    // Tracks the ID of the current lookup so the error path can report it.
    int id;
    missingId: {
      id = R.id.album_avatar;
      RoundedImageView albumAvatar = rootView.findViewById(R.id.album_avatar);
      if (albumAvatar == null) {
        break missingId;
      }

      id = R.id.album_des;
      TextView albumDes = rootView.findViewById(R.id.album_des);
      if (albumDes == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = rootView.findViewById(R.id.album_title);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.playback_volume;
      TextView playbackVolume = rootView.findViewById(R.id.playback_volume);
      if (playbackVolume == null) {
        break missingId;
      }

      id = R.id.subscribe;
      ImageView subscribe = rootView.findViewById(R.id.subscribe);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscribe_num;
      TextView subscribeNum = rootView.findViewById(R.id.subscribe_num);
      if (subscribeNum == null) {
        break missingId;
      }

      id = R.id.update_fm_audio;
      TextView updateFmAudio = rootView.findViewById(R.id.update_fm_audio);
      if (updateFmAudio == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(R.id.vertical_line);
      if (verticalLine == null) {
        break missingId;
      }

      // cover and subscribe_icon are looked up through id, which was assigned the same constant
      // just above.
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

      // All ten children were found when this runs; the cast still requires a ConstraintLayout
      // root.
      return new ItemAlbumDetailTopBinding((ConstraintLayout) rootView, albumAvatar, albumDes,
          albumTitle, playbackVolume, subscribe, subscribeNum, updateFmAudio, verticalLine, cover, subscribeIcon);
    }
    // If, say, the first eight lookups resolve but cover is missing, id equals R.id.cover and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
