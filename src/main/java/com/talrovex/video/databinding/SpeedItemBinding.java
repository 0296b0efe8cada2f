/*
 * Implements ViewBinding for a layout whose root is an AppCompatRadioButton, returning the
 * rootView field from getRoot with no child views bound.
 */
package com.talrovex.video.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

public final class SpeedItemBinding implements ViewBinding {
  @NonNull
  private AppCompatRadioButton rootView;

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }
}
