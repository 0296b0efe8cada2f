/*
 * Keeps a single FrameLayout rootView and returns it from getRoot to satisfy the ViewBinding
 * interface.
 */
package com.talrovex.video.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutProTopItemBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
