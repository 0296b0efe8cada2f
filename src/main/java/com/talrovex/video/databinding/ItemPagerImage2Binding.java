package com.talrovex.video.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Returns the stored ConstraintLayout as the root and exposes no child views.
 */
public final class ItemPagerImage2Binding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
