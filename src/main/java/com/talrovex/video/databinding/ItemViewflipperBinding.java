/*
 * Implements ViewBinding for a layout whose root is a LinearLayout, exposing only that root
 * through getRoot.
 */
package com.talrovex.video.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemViewflipperBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

}
