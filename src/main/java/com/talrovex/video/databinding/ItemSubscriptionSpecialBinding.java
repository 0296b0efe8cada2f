package com.talrovex.video.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSubscriptionSpecialBinding implements ViewBinding {
  /**
   * Binding for a FrameLayout-rooted layout; it exposes no child views.
   */
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
