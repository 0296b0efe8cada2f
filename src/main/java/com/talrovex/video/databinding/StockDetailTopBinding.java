package com.talrovex.video.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.stock.market.widget.RubikRegularTextView;
import com.talrovex.video.stock.market.widget.StockGroupTitleBar;
import com.talrovex.video.stock.market.widget.grid.GridBoardLayout;

/**
 * Binding for a scrolling layout whose root is a ScrollView. It holds price texts, a grid board, a
 * group title bar and a RecyclerView.
 */
public final class StockDetailTopBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RubikRegularTextView priceText;

  @NonNull
  public final RubikRegularTextView changeText;

  @NonNull
  public final GridBoardLayout gridBoard;

  @NonNull
  public final RubikRegularTextView volumeText;

  @NonNull
  public final StockGroupTitleBar groupTitleBar;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView listView;

  private StockDetailTopBinding(@NonNull ScrollView rootView,
      @NonNull RubikRegularTextView priceText, @NonNull RubikRegularTextView changeText,
      @NonNull GridBoardLayout gridBoard, @NonNull RubikRegularTextView volumeText,
      @NonNull StockGroupTitleBar groupTitleBar, @NonNull RelativeLayout containerLayout,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.changeText = changeText;
    this.gridBoard = gridBoard;
    this.volumeText = volumeText;
    this.groupTitleBar = groupTitleBar;
    this.containerLayout = containerLayout;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Binds seven required children in order. The first one missing stops binding and is named in a
   * NullPointerException.
   */
  @NonNull
  public static StockDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362086;
      RubikRegularTextView priceText = (RubikRegularTextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // StockBarBinding binds this same ID literal as priceText, but here it is the change text.
      // One ID plays different roles in different layouts.
      id = 2131362088;
      RubikRegularTextView changeText = (RubikRegularTextView) rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = 2131362369;
      GridBoardLayout gridBoard = (GridBoardLayout) rootView.findViewById(id);
      if (gridBoard == null) {
        break missingId;
      }

      id = 2131362390;
      RubikRegularTextView volumeText = (RubikRegularTextView) rootView.findViewById(id);
      if (volumeText == null) {
        break missingId;
      }

      id = 2131362411;
      StockGroupTitleBar groupTitleBar = (StockGroupTitleBar) rootView.findViewById(id);
      if (groupTitleBar == null) {
        break missingId;
      }

      id = 2131363028;
      RelativeLayout containerLayout = (RelativeLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131363100;
      RecyclerView listView = (RecyclerView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after all lookups
      // have passed.
      return new StockDetailTopBinding((ScrollView) rootView, priceText, changeText, gridBoard,
          volumeText, groupTitleBar, containerLayout, listView);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
