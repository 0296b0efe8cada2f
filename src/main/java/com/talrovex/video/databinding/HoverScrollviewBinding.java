/*
 * Exposes a ScrollView root through ViewBinding; getRoot returns the rootView field as stored,
 * with no lookup here.
 */
package com.talrovex.video.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HoverScrollviewBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
