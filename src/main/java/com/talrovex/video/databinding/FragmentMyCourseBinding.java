/*
 * Binds a layout whose LinearLayout root has no child views to resolve.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMyCourseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCourseBinding bind(@NonNull View rootView) {
    // With no child lookups, bind cannot throw the missing-view error; only a root that is not a
    // LinearLayout fails, at the cast.
    return new FragmentMyCourseBinding((LinearLayout) rootView);
  }
}
