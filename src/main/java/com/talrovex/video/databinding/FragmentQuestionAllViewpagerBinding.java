/*
 * Holds a LinearLayout root and returns it from getRoot, the one method ViewBinding declares.
 */
package com.talrovex.video.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentQuestionAllViewpagerBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
