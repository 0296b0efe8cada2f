package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root whose five looked-up children must all be present, or bind throws.
 */
public final class LayoutSearchStockNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView handIndicator;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView recentSearchListView;

  private LayoutSearchStockNoResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView handIndicator, @NonNull LinearLayout layout,
      @NonNull RecyclerView listView, @NonNull TextView notFoundText,
      @NonNull RecyclerView recentSearchListView) {
    this.rootView = rootView;
    this.handIndicator = handIndicator;
    this.layout = layout;
    this.listView = listView;
    this.recentSearchListView = recentSearchListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchStockNoResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = 2131362198;
      ImageView handIndicator = (ImageView) rootView.findViewById(id);
      if (handIndicator == null) {
        break missingId;
      }

      id = 2131362395;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362397;
      RecyclerView listView = (RecyclerView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131362416;
      TextView notFoundText = (TextView) rootView.findViewById(id);
      if (notFoundText == null) {
        break missingId;
      }

      id = 2131362418;
      RecyclerView recentSearchListView = (RecyclerView) rootView.findViewById(id);
      if (recentSearchListView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new LayoutSearchStockNoResultBinding((LinearLayout) rootView, handIndicator, layout,
          listView, notFoundText, recentSearchListView);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
