/*
 * Keeps a FrameLayout root and returns it from getRoot, the one method the ViewBinding interface
 * declares.
 */
package com.talrovex.video.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentProWebviewBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
