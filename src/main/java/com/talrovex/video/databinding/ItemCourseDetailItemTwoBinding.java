/*
 * Gives a LinearLayout root to ViewBinding callers; getRoot returns the rootView field directly,
 * with no inflation or lookups.
 */
package com.talrovex.video.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCourseDetailItemTwoBinding implements ViewBinding {
  @NonNull
   private LinearLayout rootView;


  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
