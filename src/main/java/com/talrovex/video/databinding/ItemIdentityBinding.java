/*
 * Exposes an IdentityLinearLayout root under the ViewBinding contract; getRoot returns the
 * rootView field with that type.
 */
package com.talrovex.video.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.IdentityLinearLayout;

public final class ItemIdentityBinding implements ViewBinding {
  @NonNull
   private IdentityLinearLayout rootView;

  @Override
  @NonNull
  public IdentityLinearLayout getRoot() {
    return rootView;
  }
}
