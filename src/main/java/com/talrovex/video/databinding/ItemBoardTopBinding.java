package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding over a LinearLayout root. describle, status and value must all be present.
 */
public final class ItemBoardTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView describle;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView value;

  private ItemBoardTopBinding(@NonNull LinearLayout rootView, @NonNull TextView describle,
      @NonNull TextView status, @NonNull TextView value) {
    this.rootView = rootView;
    this.describle = describle;
    this.status = status;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflating keeps parent's layout params. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131558720, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardTopBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception names the first missing view.
    missingId: {
      id = 2131362082;
      TextView describle = rootView.findViewById(2131362082);
      if (describle == null) {
        break missingId;
      }

      id = 2131362742;
      TextView status = rootView.findViewById(2131362742);
      if (status == null) {
        break missingId;
      }

      id = 2131363132;
      TextView value = rootView.findViewById(2131363132);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBoardTopBinding((LinearLayout) rootView, describle, status, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
