/*
 * Implements ViewBinding with a single root LinearLayout field, which getRoot returns as the
 * binding's root.
 */
package com.talrovex.video.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentChartBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
