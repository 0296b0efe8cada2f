/*
 * Implements ViewBinding with a LinearLayout root, and getRoot hands back the stored rootView
 * field unchanged.
 */
package com.talrovex.video.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentFmAudioDetailTopBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
