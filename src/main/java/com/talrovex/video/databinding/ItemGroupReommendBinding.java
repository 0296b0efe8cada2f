package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a group block with a ConstraintLayout root, holding a title, a nested RecyclerView
 * itemList and a "more" text.
 */
public final class ItemGroupReommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the lookup order in bind: titleText, itemList, moreText. titleText and
   * moreText are both TextView, so swapping them would compile unnoticed.
   */
  private ItemGroupReommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull RecyclerView itemList, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupReommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching here would return the parent, not the
    // inflated root that bind expects.
    View root = inflater.inflate(2131558747, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupReommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The id is set before each lookup so that a break reports the view that was missing.
      id = 2131362375;
      TextView titleText = rootView.findViewById(2131362375);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363098;
      RecyclerView itemList = rootView.findViewById(2131363098);
      if (itemList == null) {
        break missingId;
      }

      id = 2131363211;
      TextView moreText = rootView.findViewById(2131363211);
      if (moreText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGroupReommendBinding((ConstraintLayout) rootView, titleText, itemList, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
