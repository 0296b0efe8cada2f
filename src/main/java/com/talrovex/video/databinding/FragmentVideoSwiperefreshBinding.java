/*
 * Binding type for a FrameLayout root that offers only getRoot, with no child view fields and no
 * factory methods.
 */
package com.talrovex.video.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentVideoSwiperefreshBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
