package com.talrovex.video.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.RoundConstraintLayout;

/**
 * Returns a RoundConstraintLayout from the app's widget package as the root, with no child views
 * exposed.
 */
public final class ItemPreviewThumbRoundBinding implements ViewBinding {
  @NonNull
  private RoundConstraintLayout rootView;

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }
}
