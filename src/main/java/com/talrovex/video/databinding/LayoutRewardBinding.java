/*
 * Implements ViewBinding over one ConstraintLayout rootView field, returned unchanged by getRoot;
 * no child views are kept.
 */
package com.talrovex.video.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutRewardBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
