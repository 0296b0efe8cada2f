/*
 * Binds a LinearLayout root holding a RecyclerView and two included views, each wrapped by its own
 * LayoutStockGroupTitleBinding. bind finds the RecyclerView, then each include's root by id. It
 * hands each include's root to the nested bind before moving on to the next id.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class LayoutStockRecyclerviewWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView keguRecyclerview;

  @NonNull
  public final LayoutStockGroupTitleBinding stockGroupTitlebar;

  @NonNull
  public final LayoutStockGroupTitleBinding titleBar;

  private LayoutStockRecyclerviewWithTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView keguRecyclerview, @NonNull LayoutStockGroupTitleBinding stockGroupTitlebar,
      @NonNull LayoutStockGroupTitleBinding titleBar) {
    this.rootView = rootView;
    this.keguRecyclerview = keguRecyclerview;
    this.stockGroupTitlebar = stockGroupTitlebar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A missing include root throws with that include's id. A missing child inside an include throws
   * from the nested bind with the child's id, such as see_more.
   */
  @NonNull
  public static LayoutStockRecyclerviewWithTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.kegu_recyclerview;
      RecyclerView keguRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (keguRecyclerview == null) {
        break missingId;
      }

      id = R.id.stock_group_titlebar;
      View stockGroupTitlebar = rootView.findViewById(id);
      if (stockGroupTitlebar == null) {
        break missingId;
      }
      // The nested bind searches only this include's subtree, so each include can hold its own
      // see_more and title. It also requires the include root to be a LinearLayout.
      LayoutStockGroupTitleBinding binding_stockGroupTitlebar = LayoutStockGroupTitleBinding.bind(stockGroupTitlebar);

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // This runs only after the first include bound fully, so a fault in stock_group_titlebar is
      // reported before title_bar is looked at.
      LayoutStockGroupTitleBinding binding_titleBar = LayoutStockGroupTitleBinding.bind(titleBar);

      return new LayoutStockRecyclerviewWithTitleBinding((LinearLayout) rootView, keguRecyclerview,
          binding_stockGroupTitlebar, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
