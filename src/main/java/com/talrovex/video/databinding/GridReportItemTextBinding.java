/*
 * Wraps a layout whose root is a single TextView: inflate builds the tree and passes it to bind,
 * which casts the root so getRoot returns it typed.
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

public final class GridReportItemTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GridReportItemTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridReportItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridReportItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.grid_report_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridReportItemTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is done here: the root is the text view itself, so any other root type throws
    // ClassCastException.
    TextView textView = (TextView) rootView;
    return new GridReportItemTextBinding(textView, textView);
  }
}
