/*
 * Implements ViewBinding for a layout whose root is a RelativeLayout; getRoot returns the held
 * rootView field.
 */
package com.talrovex.video.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BtListCategoryItemTopBinding implements ViewBinding {

  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
