/*
 * Binds a three-column header row with a LinearLayout root: inflate creates it from item_board_top
 * and bind finds the center, left and right text views in that order, failing on the first one
 * missing.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class ItemBoardTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared center, left, right, matching bind's lookup order and the constructor's
   * parameter order.
   */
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
    // Attached by hand after inflation, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_board_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardTopBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block before the return, with id naming the lookup that returned null.
    missingId: {
      id = R.id.center_text;
      TextView centerText = rootView.findViewById(R.id.center_text);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = rootView.findViewById(R.id.left_text);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(R.id.right_text);
      if (rightText == null) {
        break missingId;
      }

      // All three views are plain TextView, so argument order matters: swapping two compiles but
      // binds the wrong text.
      return new ItemBoardTopBinding((LinearLayout) rootView, centerText, leftText, rightText);
    }
    // For example, a layout lacking right_text fails after the first two lookups, with id equal to
    // R.id.right_text in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
