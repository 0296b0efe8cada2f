/*
 * Binds a LinearLayout-rooted layout that holds an ImageView and a TextView. inflate builds
 * R.layout.layout_stock_group_title and passes it to bind. LayoutStockRecyclerviewWithTitleBinding
 * also calls bind directly on the roots of its two included views.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

public final class LayoutStockGroupTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView seeMore;

  @NonNull
  public final TextView titleView;

  private LayoutStockGroupTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView seeMore,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.seeMore = seeMore;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent afterwards only when attachToParent
    // is true, and otherwise parent is used only for layout params.
    View root = inflater.inflate(R.layout.layout_stock_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires both see_more and title under rootView, checked in that order. rootView itself must
   * be a LinearLayout, cast only after both children are found.
   */
  @NonNull
  public static LayoutStockGroupTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.see_more;
      ImageView seeMore = (ImageView) rootView.findViewById(id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new LayoutStockGroupTitleBinding((LinearLayout) rootView, seeMore, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
