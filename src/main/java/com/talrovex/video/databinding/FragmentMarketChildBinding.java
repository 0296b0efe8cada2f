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

/**
 * Binding for a scrolling root holding a grid board, a list, three group title bars and a bar
 * chart.
 */
public final class FragmentMarketChildBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PositiveNegativeBarChart barChart;

  @NonNull
  public final GridBoardLayout gridBoardLayout;

  @NonNull
  public final StockGroupTitleBar firstGroupTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StockGroupTitleBar secondGroupTitleBar;

  /**
   * Parameter order differs from field order. Three arguments share the StockGroupTitleBar type,
   * so swapping them at the call site still compiles but binds the wrong views.
   */
  private FragmentMarketChildBinding(@NonNull NestedScrollView rootView,
      @NonNull GridBoardLayout gridBoardLayout, @NonNull StockGroupTitleBar firstGroupTitleBar,
      @NonNull RecyclerView recyclerView, @NonNull StockGroupTitleBar titleBar,
      @NonNull PositiveNegativeBarChart barChart,
      @NonNull StockGroupTitleBar secondGroupTitleBar) {
    this.rootView = rootView;
    this.gridBoardLayout = gridBoardLayout;
    this.firstGroupTitleBar = firstGroupTitleBar;
    this.recyclerView = recyclerView;
    this.barChart = barChart;
    this.secondGroupTitleBar = secondGroupTitleBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558623, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362370;
      GridBoardLayout gridBoardLayout = (GridBoardLayout) rootView.findViewById(id);
      if (gridBoardLayout == null) {
        break missingId;
      }

      id = 2131362411;
      StockGroupTitleBar firstGroupTitleBar = (StockGroupTitleBar) rootView.findViewById(id);
      if (firstGroupTitleBar == null) {
        break missingId;
      }

      id = 2131362419;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This title bar is required by bind but kept in no field.
      id = 2131362421;
      StockGroupTitleBar titleBar = (StockGroupTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131363020;
      PositiveNegativeBarChart barChart = (PositiveNegativeBarChart) rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = 2131363021;
      StockGroupTitleBar secondGroupTitleBar = (StockGroupTitleBar) rootView.findViewById(id);
      if (secondGroupTitleBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's positional order exactly. The compiler cannot
      // catch swapped title bars.
      return new FragmentMarketChildBinding((NestedScrollView) rootView, gridBoardLayout,
          firstGroupTitleBar, recyclerView, titleBar, barChart, secondGroupTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
