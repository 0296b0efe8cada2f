/*
 * Exposes a ConstraintLayout root under the ViewBinding contract; getRoot hands back the rootView
 * field with no lookups or inflation.
 */
package com.talrovex.video.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCourseDetailItemOneBinding implements ViewBinding {
  @NonNull
   private ConstraintLayout rootView;


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
