/*
 * Implements ViewBinding for a layout whose root is a CheckedTextView, returning the rootView
 * field from getRoot with no child views bound.
 */
package com.talrovex.video.databinding;

import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private CheckedTextView rootView;

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }
}
