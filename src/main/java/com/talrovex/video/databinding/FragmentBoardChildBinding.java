/*
 * Binds the fragment_board_child layout: a LinearLayout root with left, center and right text
 * views and a RecyclerView. inflate builds the tree and calls bind. bind checks that board_top and
 * the four exposed views exist, in that order, then casts the root to LinearLayout and constructs
 * the binding. The first missing ID ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class FragmentBoardChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView rightText;

  private FragmentBoardChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView centerText,
      @NonNull TextView leftText, @NonNull RecyclerView recyclerview,
      @NonNull TextView rightText) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.leftText = leftText;
    this.recyclerview = recyclerview;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere and the caller
    // is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_board_child, parent, false);
    // With attachToParent true, parent must be non-null. The view is added after inflation so that
    // the inflated root, not the parent, is what gets bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardChildBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // board_top must exist for bind to succeed. Because it is checked first, a layout without it
      // is reported as missing board_top even if later views are also absent.
      id = R.id.board_top;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = (TextView) rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = (TextView) rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a LinearLayout. Any other type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentBoardChildBinding((LinearLayout) rootView, container, centerText,
          leftText, recyclerview, rightText);
    }
    // Example: if right_text is absent, the first four lookups succeed, id is left at
    // R.id.right_text, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
