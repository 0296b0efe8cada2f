/*
 * Wraps a layout whose root is a single TextView. inflate creates the view unattached, adds it to
 * the parent only when asked, and then calls bind, which casts the root to TextView without any ID
 * lookup.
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
 * The layout's root is its only bound view, so rootView and value are always the same object.
 */
public final class StockItemText2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView value;

  private StockItemText2Binding(@NonNull TextView rootView, @NonNull TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from the
    // parent without adding the view; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.stock_item_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemText2Binding bind(@NonNull View rootView) {
    // This check is needed because casting null to TextView succeeds, so without it a null root
    // would produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView value = (TextView) rootView;

    return new StockItemText2Binding(value, value);
  }
}
