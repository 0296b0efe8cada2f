/*
 * Acts as a ViewBinding with a RelativeLayout root; getRoot returns the private rootView field
 * exactly as it is held.
 */
package com.talrovex.video.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PreviewVideoLayoutStandardBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
