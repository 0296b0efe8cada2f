/*
 * Implements ViewBinding so that getRoot returns the stored rootView field as a LinearLayout,
 * giving callers the concrete type instead of View.
 */
package com.talrovex.video.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RecommendItemSubscribeTagListBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
