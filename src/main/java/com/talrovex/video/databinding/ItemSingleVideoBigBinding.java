/*
 * Inflates or binds the item_single_video_big layout and keeps typed references to its
 * ConstraintLayout root and five child views. inflate creates the tree unattached, adds it to the
 * parent on request and delegates to bind. bind checks nine ids in a fixed order and throws on the
 * first one that is absent. The constructor receives every view that was looked up but stores only
 * author, duration, image, price and title, while the other four lookups still take part in the
 * presence check.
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

public final class ItemSingleVideoBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow bind's lookup order; only five of the nine child views end up in fields.
   */
  private ItemSingleVideoBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView author, @NonNull ImageView firstImage, @NonNull TextView duration,
      @NonNull ImageView image, @NonNull TextView firstExtraText, @NonNull TextView price,
      @NonNull TextView secondExtraText, @NonNull TextView title,
      @NonNull RoundConstraintLayout container) {
    this.rootView = rootView;
    this.author = author;
    this.duration = duration;
    this.image = image;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleVideoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // inflating with attach set to false lets parent supply layout params without adding the view
    // yet.
    View root = inflater.inflate(R.layout.item_single_video_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleVideoBigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup so the exception below names the exact missing view; for
    // example, a layout without timing_publish passes the first six checks and fails with that
    // name.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView firstExtraText = rootView.findViewById(id);
      if (firstExtraText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.timing_publish;
      TextView secondExtraText = rootView.findViewById(id);
      if (secondExtraText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_cover_layout;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemSingleVideoBigBinding((ConstraintLayout) rootView, author, firstImage,
          duration, image, firstExtraText, price, secondExtraText, title, container);
    }
    // Reached only via break, with id holding the first id whose lookup returned null;
    // getResourceName makes that id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
