/*
 * Wraps a RelativeLayout root for view binding; getRoot hands back the private rootView field as
 * that type.
 */
package com.talrovex.video.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Card2Binding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
