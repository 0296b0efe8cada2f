package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose container field is the root itself. Only bind builds it here, so callers must
 * inflate the layout themselves.
 */
public final class ItemChargeMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  private ItemChargeMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ConstraintLayout container,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.container = container;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362093;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362102;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // container is rootView itself, not a child lookup, so it cannot be missing and needs no id
      // check. getRoot() and container return the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131363218;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when firstText, secondText and icon were all found.
      return new ItemChargeMoneyBinding((ConstraintLayout) rootView, firstText, secondText,
          container, icon);
    }
    // id still holds the value that failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
