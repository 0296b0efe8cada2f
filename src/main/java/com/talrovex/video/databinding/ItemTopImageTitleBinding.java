/*
 * Inflates or binds the item_top_image_title layout and keeps its ConstraintLayout root, the
 * image, the play icon and the title. inflate builds the tree unattached, adds it to the parent on
 * request and calls bind. bind requires five ids, including a RoundConstraintLayout cover and a
 * RoundedImageView mask, and throws naming the first one absent. The cover and mask are checked
 * for presence but not stored.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrovex.video.widget.RoundConstraintLayout;
import com.talrovex.video.R;

public final class ItemTopImageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow bind's lookup order; roundContainer and roundImage are received but not
   * assigned.
   */
  private ItemTopImageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView playIcon, @NonNull TextView title,
      @NonNull RoundConstraintLayout roundContainer, @NonNull RoundedImageView roundImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.playIcon = playIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null since addView is invoked on it;
    // inflating with attach set to false still lets parent supply layout params.
    View root = inflater.inflate(R.layout.item_top_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopImageTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup so a break reports the right view; for example, if video_mask
    // is absent, four checks pass and the message names video_mask.
    missingId: {
      // The field firstImage holds the view found under the image id.
      id = R.id.image;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_cover_layout;
      RoundConstraintLayout roundContainer = rootView.findViewById(id);
      if (roundContainer == null) {
        break missingId;
      }

      id = R.id.video_mask;
      RoundedImageView roundImage = rootView.findViewById(id);
      if (roundImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new ItemTopImageTitleBinding((ConstraintLayout) rootView, firstImage, playIcon,
          title, roundContainer, roundImage);
    }
    // Only reachable via break; getResourceName turns the failing id into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
