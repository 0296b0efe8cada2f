/*
 * Binds the item_selected_time layout, whose root is a single TextView. No child lookup is needed:
 * bind casts the root and exposes it under two field names.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

/**
 * The layout root is the text view itself, so rootView and text hold the same object.
 */
public final class ItemSelectedTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  /**
   * textView is a second name for the same reference as text.
   */
  @NonNull
  public final TextView textView;

  private ItemSelectedTimeBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
    // textView is copied from text after it is set, so both fields always hold the same object.
    this.textView = this.text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails in addView below.
    View root = inflater.inflate(R.layout.item_selected_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedTimeBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the message "rootView", so a null never reaches the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here rather than the missing-view error
    // the other bindings use.
    TextView text = (TextView) rootView;

    return new ItemSelectedTimeBinding((TextView) rootView, text);
  }
}
