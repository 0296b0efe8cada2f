/*
 * Inflates or binds the item_single_video layout and holds typed references to its
 * ConstraintLayout root and eight child views, including the RoundConstraintLayout cover
 * container. inflate builds the tree, optionally attaches it and passes it to bind. bind resolves
 * nine ids in a fixed order and either builds the binding or throws a NullPointerException naming
 * the first absent id. The origin_price text is checked during binding but is not kept as a field.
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

public final class ItemSingleVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView button;

  @NonNull
  public final TextView duration;

  /**
   * Holds the view found under the image id.
   */
  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updateTill;

  @NonNull
  public final RoundConstraintLayout videoCoverLayout;

  /**
   * Arguments arrive in bind's lookup order; extraText is received but not assigned to any field.
   */
  private ItemSingleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView author, @NonNull ImageView button, @NonNull TextView duration,
      @NonNull ImageView secondImage, @NonNull TextView extraText, @NonNull TextView price,
      @NonNull TextView title, @NonNull TextView updateTill,
      @NonNull RoundConstraintLayout videoCoverLayout) {
    this.rootView = rootView;
    this.author = author;
    this.button = button;
    this.duration = duration;
    this.secondImage = secondImage;
    this.price = price;
    this.title = title;
    this.updateTill = updateTill;
    this.videoCoverLayout = videoCoverLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it directly;
    // passing false to inflate still lets parent supply layout params.
    View root = inflater.inflate(R.layout.item_single_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so after a break it identifies the missing view; for
    // example, if update_till is absent, the first seven checks pass and the message names
    // update_till.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_till;
      TextView updateTill = rootView.findViewById(id);
      if (updateTill == null) {
        break missingId;
      }

      id = R.id.video_cover_layout;
      RoundConstraintLayout videoCoverLayout = rootView.findViewById(id);
      if (videoCoverLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, after
      // every child lookup has already succeeded.
      return new ItemSingleVideoBinding((ConstraintLayout) rootView, author, button,
          duration, secondImage, extraText, price, title, updateTill, videoCoverLayout);
    }
    // Only reachable through a break; getResourceName converts the failing numeric id into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
