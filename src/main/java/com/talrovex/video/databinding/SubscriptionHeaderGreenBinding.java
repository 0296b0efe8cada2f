package com.talrovex.video.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.ShadowLayout2;

/**
 * Binding for a ShadowLayout2 root, with no child views bound.
 */
public final class SubscriptionHeaderGreenBinding implements ViewBinding {
  @NonNull
  private ShadowLayout2 rootView;

  @Override
  @NonNull
  public ShadowLayout2 getRoot() {
    return rootView;
  }
}
