/*
 * Exposes a TextView as the whole binding root through ViewBinding; there are no child views and
 * no factory methods.
 */
package com.talrovex.video.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemShunyanCommentBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
