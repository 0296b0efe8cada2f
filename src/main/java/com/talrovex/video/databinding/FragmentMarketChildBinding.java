/*
 * Binds the market child page: a NestedScrollView holding an index grid, group title bars, a
 * hot-stock RecyclerView and a positive/negative bar chart. Both inflate overloads end in bind.
 * bind looks up six IDs in a fixed order and stops at the first one missing, turning its numeric
 * ID into a resource name for the NullPointerException. Each lookup is cast to its widget class,
 * so a layout that gives an ID to a different view type fails with ClassCastException instead.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.stock.market.widget.StockGroupTitleBar;
import com.talrovex.video.stock.market.widget.chart.PositiveNegativeBarChart;
import com.talrovex.video.stock.market.widget.grid.GridBoardLayout;
import com.talrovex.video.R;

public final class FragmentMarketChildBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PositiveNegativeBarChart posNegBar;

  @NonNull
  public final GridBoardLayout gridIndexLayout;

  /**
   * Bound from R.id.hot_board_titlebar, so the field name does not follow the ID.
   */
  @NonNull
  public final StockGroupTitleBar firstGroupTitleBar;

  @NonNull
  public final RecyclerView hotStockRecyclerview;

  @NonNull
  public final StockGroupTitleBar posNegBarTitlebar;

  private FragmentMarketChildBinding(@NonNull NestedScrollView rootView,
      @NonNull GridBoardLayout gridIndexLayout, @NonNull StockGroupTitleBar firstGroupTitleBar,
      @NonNull RecyclerView hotStockRecyclerview, @NonNull StockGroupTitleBar titleBar,
      @NonNull PositiveNegativeBarChart posNegBar,
      @NonNull StockGroupTitleBar posNegBarTitlebar) {
    this.rootView = rootView;
    this.gridIndexLayout = gridIndexLayout;
    this.firstGroupTitleBar = firstGroupTitleBar;
    this.hotStockRecyclerview = hotStockRecyclerview;
    this.posNegBar = posNegBar;
    this.posNegBarTitlebar = posNegBarTitlebar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView by hand keeps the returned view as the
    // NestedScrollView; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_market_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketChildBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break from any check leaves id holding the absent view's
    // ID. For example, a layout without pos_neg_bar stops at the fifth check and reports
    // id/pos_neg_bar, and pos_neg_bar_titlebar is never searched.
    missingId: {
      id = R.id.grid_index_layout;
      GridBoardLayout gridIndexLayout = (GridBoardLayout) rootView.findViewById(id);
      if (gridIndexLayout == null) {
        break missingId;
      }

      id = R.id.hot_board_titlebar;
      StockGroupTitleBar firstGroupTitleBar = (StockGroupTitleBar) rootView.findViewById(id);
      if (firstGroupTitleBar == null) {
        break missingId;
      }

      id = R.id.hot_stock_recyclerview;
      RecyclerView hotStockRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (hotStockRecyclerview == null) {
        break missingId;
      }

      id = R.id.hot_stock_titlebar;
      StockGroupTitleBar titleBar = (StockGroupTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.pos_neg_bar;
      PositiveNegativeBarChart posNegBar = (PositiveNegativeBarChart) rootView.findViewById(id);
      if (posNegBar == null) {
        break missingId;
      }

      id = R.id.pos_neg_bar_titlebar;
      StockGroupTitleBar posNegBarTitlebar = (StockGroupTitleBar) rootView.findViewById(id);
      if (posNegBarTitlebar == null) {
        break missingId;
      }

      // Reaching this line means all six views were found, so every @NonNull field receives a
      // non-null value.
      return new FragmentMarketChildBinding((NestedScrollView) rootView, gridIndexLayout,
          firstGroupTitleBar, hotStockRecyclerview, titleBar, posNegBar, posNegBarTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
