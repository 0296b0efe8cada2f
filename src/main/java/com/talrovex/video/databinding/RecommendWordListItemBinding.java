/*
 * Implements ViewBinding, and getRoot returns the stored rootView field typed as the app's
 * RoundConstraintLayout widget, narrowing the View the interface declares.
 */
package com.talrovex.video.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.RoundConstraintLayout;

public final class RecommendWordListItemBinding implements ViewBinding {
  @NonNull
  private RoundConstraintLayout rootView;

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }
}
