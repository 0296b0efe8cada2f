/*
 * Exposes a RelativeLayout as the binding root through ViewBinding; no child view fields and no
 * inflate or bind methods are declared.
 */
package com.talrovex.video.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSpecialTagShareArticleBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
