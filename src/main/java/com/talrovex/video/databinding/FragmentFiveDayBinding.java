/*
 * Implements ViewBinding by returning the private RelativeLayout root field from getRoot; it
 * declares no other views.
 */
package com.talrovex.video.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentFiveDayBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
