/*
 * Same shape as the other root-only bindings: getRoot returns the ConstraintLayout held in
 * rootView, and no child views are tracked.
 */
package com.talrovex.video.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBoughtMiniCourseBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
