/*
 * Implements ViewBinding so that getRoot returns the rootView field as a TextView, a single view
 * rather than a layout.
 */
package com.talrovex.video.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchLabelTvBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
