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

/**
 * Binding for a child item of a special video list. Its root ConstraintLayout holds the views
 * found in bind.
 */
public final class ItemVideoSpecialVideoListChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RoundConstraintLayout cardLayout;

  @NonNull
  public final TextView durationText;

  private ItemVideoSpecialVideoListChildBinding(@NonNull ConstraintLayout root,
      @NonNull TextView titleText, @NonNull ImageView extraImage, @NonNull ImageView coverImage,
      @NonNull RoundConstraintLayout cardLayout, @NonNull TextView durationText) {
    this.root = root;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.cardLayout = cardLayout;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoSpecialVideoListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item view itself because attachToRoot is false. parent only shapes
    // its layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558800, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSpecialVideoListChildBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null, and the error message names that view.
      id = 2131362235;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363003;
      ImageView extraImage = rootView.findViewById(id);
      if (extraImage == null) {
        break missingId;
      }

      id = 2131363528;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363529;
      RoundConstraintLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = 2131363540;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      // The cast comes last. A root of another type throws ClassCastException instead of the
      // missing-view error.
      return new ItemVideoSpecialVideoListChildBinding((ConstraintLayout) rootView, titleText,
          extraImage, coverImage, cardLayout, durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
