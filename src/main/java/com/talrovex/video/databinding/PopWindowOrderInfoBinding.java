/*
 * Binds the pop_window_order_info layout, a FrameLayout root that holds price rows, a submit view
 * and a title. inflate creates the tree, attaches it on request and hands the root to bind. bind
 * looks up eight ids in a fixed order, from price_label to title, and builds the binding only
 * after every one is found. Otherwise it throws a NullPointerException naming the first missing
 * id. The public fields keep two plain Views and four TextViews.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

public final class PopWindowOrderInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View priceLine;

  @NonNull
  public final View pricePayLine;

  @NonNull
  public final TextView pricePayValue;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private PopWindowOrderInfoBinding(@NonNull FrameLayout root, @NonNull TextView firstLabel,
      @NonNull View priceLine, @NonNull TextView secondLabel, @NonNull View pricePayLine,
      @NonNull TextView pricePayValue, @NonNull TextView priceValue, @NonNull TextView submit,
      @NonNull TextView title) {
    this.root = root;
    this.priceLine = priceLine;
    this.pricePayLine = pricePayLine;
    this.pricePayValue = pricePayValue;
    this.priceValue = priceValue;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopWindowOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation still applies parent's layout params. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.pop_window_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowOrderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.price_label;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.price_line;
      // priceLine and pricePayLine are looked up as plain View, so any widget type with those ids
      // is accepted. The TextView lookups, by contrast, throw ClassCastException on a view of
      // another type.
      View priceLine = rootView.findViewById(id);
      if (priceLine == null) {
        break missingId;
      }

      id = R.id.price_pay_label;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.price_pay_line;
      View pricePayLine = rootView.findViewById(id);
      if (pricePayLine == null) {
        break missingId;
      }

      id = R.id.price_pay_value;
      TextView pricePayValue = rootView.findViewById(id);
      if (pricePayValue == null) {
        break missingId;
      }

      id = R.id.price_value;
      TextView priceValue = rootView.findViewById(id);
      if (priceValue == null) {
        break missingId;
      }

      // Example: if the first six ids resolve but submit does not, the block exits with id equal
      // to R.id.submit and title is never looked up.
      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PopWindowOrderInfoBinding((FrameLayout) rootView, firstLabel, priceLine,
          secondLabel, pricePayLine, pricePayValue, priceValue, submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
