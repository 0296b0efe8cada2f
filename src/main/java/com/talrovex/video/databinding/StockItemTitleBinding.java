/*
 * Wraps a layout whose root is one TextView. inflate builds the view unattached, adds it to the
 * parent only when attachToParent is true, and returns the binding that bind makes from it with a
 * single cast and no ID lookup.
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
 * The layout's root is its only bound view, so rootView and key are always the same object.
 */
public final class StockItemTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView key;

  private StockItemTitleBinding(@NonNull TextView rootView, @NonNull TextView key) {
    this.rootView = rootView;
    this.key = key;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemTitleBinding bind(@NonNull View rootView) {
    // This check is needed because a cast of null to TextView would succeed, so without it a null
    // root would produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView key = (TextView) rootView;

    return new StockItemTitleBinding(key, key);
  }
}
