package com.talrovex.video.databinding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only its EditText root. No child views are bound here.
 */
public final class ItemRewardAmountOtherBinding implements ViewBinding {
  @NonNull
  private EditText rootView;

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }
}
