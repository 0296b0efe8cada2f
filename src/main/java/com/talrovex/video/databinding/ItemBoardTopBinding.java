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
  public final TextView centerText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private ItemBoardTopBinding(@NonNull LinearLayout rootView, @NonNull TextView centerText,
      @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.leftText = leftText;
    this.rightText = rightText;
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
      TextView centerText = rootView.findViewById(2131362082);
      if (centerText == null) {
        break missingId;
      }

      id = 2131362742;
      TextView leftText = rootView.findViewById(2131362742);
      if (leftText == null) {
        break missingId;
      }

      id = 2131363132;
      TextView rightText = rootView.findViewById(2131363132);
      if (rightText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBoardTopBinding((LinearLayout) rootView, centerText, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
