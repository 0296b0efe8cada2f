package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding over a ConstraintLayout root. All eight child views must exist or bind throws.
 */
public final class ItemAlbumDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView coverImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView jinyingText;

  @NonNull
  public final View line;

  @NonNull
  public final TextView news;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  /**
   * The constructor takes views in lookup order, not in field order. Keep the argument order in
   * step with the call in bind.
   */
  private ItemAlbumDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView coverImg, @NonNull TextView jinyingText, @NonNull TextView news,
      @NonNull TextView time, @NonNull ImageView img, @NonNull TextView timeText,
      @NonNull TextView title, @NonNull View line) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.img = img;
    this.jinyingText = jinyingText;
    this.line = line;
    this.news = news;
    this.time = time;
    this.timeText = timeText;
    this.title = title;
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
      RoundedImageView coverImg = rootView.findViewById(2131361882);
      if (coverImg == null) {
        break missingId;
      }

      id = 2131361883;
      TextView jinyingText = rootView.findViewById(2131361883);
      if (jinyingText == null) {
        break missingId;
      }

      id = 2131361884;
      TextView news = rootView.findViewById(2131361884);
      if (news == null) {
        break missingId;
      }

      id = 2131363009;
      TextView time = rootView.findViewById(2131363009);
      if (time == null) {
        break missingId;
      }

      id = 2131363325;
      ImageView img = rootView.findViewById(2131363325);
      if (img == null) {
        break missingId;
      }

      id = 2131363327;
      TextView timeText = rootView.findViewById(2131363327);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363497;
      TextView title = rootView.findViewById(2131363497);
      if (title == null) {
        break missingId;
      }

      id = 2131363525;
      View line = rootView.findViewById(2131363525);
      if (line == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAlbumDetailTopBinding((ConstraintLayout) rootView, coverImg, jinyingText,
          news, time, img, timeText, title, line);
    }
    // Reached only through a break. getResourceName turns the failed id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
