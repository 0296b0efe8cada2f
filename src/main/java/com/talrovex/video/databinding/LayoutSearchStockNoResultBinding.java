/*
 * Binds a LinearLayout-rooted layout whose kept children include two ImageViews and two
 * RecyclerViews. bind finds each required child under the root in a fixed order and throws with
 * the resource name of the first id not found. Otherwise it builds the binding through the private
 * constructor, whose final fields hold the found views.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class LayoutSearchStockNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteSearchHistory;

  @NonNull
  public final LinearLayout historySearchLabelLayout;

  @NonNull
  public final RecyclerView historySearchRecycler;

  @NonNull
  public final RecyclerView hotStockRecycler;

  @NonNull
  public final ImageView clearHistory;

  /**
   * Parameter order must match the call in bind; the two ImageView and the two RecyclerView
   * parameters could be swapped there without a compile error.
   */
  private LayoutSearchStockNoResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteSearchHistory, @NonNull LinearLayout historySearchLabelLayout,
      @NonNull RecyclerView historySearchRecycler, @NonNull TextView notFoundText,
      @NonNull RecyclerView hotStockRecycler,
      @NonNull ImageView clearHistory) {
    this.rootView = rootView;
    this.deleteSearchHistory = deleteSearchHistory;
    this.historySearchLabelLayout = historySearchLabelLayout;
    this.historySearchRecycler = historySearchRecycler;
    this.hotStockRecycler = hotStockRecycler;
    this.clearHistory = clearHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the written order, and the first null ends the search. With
   * delete_search_history present and history_search_label_layout absent, the exception names the
   * latter and no later id is looked up.
   */
  @NonNull
  public static LayoutSearchStockNoResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.delete_search_history;
      ImageView deleteSearchHistory = (ImageView) rootView.findViewById(id);
      if (deleteSearchHistory == null) {
        break missingId;
      }

      id = R.id.history_search_label_layout;
      LinearLayout historySearchLabelLayout = (LinearLayout) rootView.findViewById(id);
      if (historySearchLabelLayout == null) {
        break missingId;
      }

      id = R.id.history_search_recycler;
      RecyclerView historySearchRecycler = (RecyclerView) rootView.findViewById(id);
      if (historySearchRecycler == null) {
        break missingId;
      }

      // The hot_stock_label view must also exist and be a TextView, or bind throws even when every
      // history view was found.
      id = R.id.hot_stock_label;
      TextView notFoundText = (TextView) rootView.findViewById(id);
      if (notFoundText == null) {
        break missingId;
      }

      id = R.id.hot_stock_recycler;
      RecyclerView hotStockRecycler = (RecyclerView) rootView.findViewById(id);
      if (hotStockRecycler == null) {
        break missingId;
      }

      id = R.id.clear_history;
      // No cast is written here; the generic findViewById infers ImageView, so a view of another
      // type fails with ClassCastException at this assignment.
      ImageView clearHistory = rootView.findViewById(id);
      if (clearHistory == null) {
        break missingId;
      }

      return new LayoutSearchStockNoResultBinding((LinearLayout) rootView, deleteSearchHistory, historySearchLabelLayout,
          historySearchRecycler, notFoundText, hotStockRecycler, clearHistory);
    }
    // id still holds the failed lookup's value, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
