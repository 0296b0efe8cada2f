/*
 * Binds a scrolling stock detail header whose root is a ScrollView to its price texts, grid board,
 * title bar, price info layout and list. bind finds seven children by ID in order and breaks to a
 * shared error path at the first one that is absent, naming its ID in a NullPointerException. The
 * constructor stores each child as a public final field. It also exposes the grid board a second
 * time under another name, so two fields refer to one GridBoardLayout.
 */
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
import com.talrovex.video.R;

public final class StockDetailTopBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RubikRegularTextView changeNumber;

  @NonNull
  public final RubikRegularTextView changePercent;

  @NonNull
  public final GridBoardLayout gridBoardLayout;

  /**
   * This field has no lookup of its own; the constructor assigns it from gridBoardLayout, and
   * because both fields are final they always refer to the same view.
   */
  @NonNull
  public final GridBoardLayout gridBoard;

  @NonNull
  public final RubikRegularTextView hexmCurprice;

  @NonNull
  public final StockGroupTitleBar hotBoardTitlebar;

  @NonNull
  public final RelativeLayout priceInfoLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private StockDetailTopBinding(@NonNull ScrollView rootView,
      @NonNull RubikRegularTextView changeNumber, @NonNull RubikRegularTextView changePercent,
      @NonNull GridBoardLayout gridBoardLayout, @NonNull RubikRegularTextView hexmCurprice,
      @NonNull StockGroupTitleBar hotBoardTitlebar, @NonNull RelativeLayout priceInfoLayout,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.changeNumber = changeNumber;
    this.changePercent = changePercent;
    this.gridBoardLayout = gridBoardLayout;
    // This reads the field set on the line above, so it must stay after that assignment; placed
    // earlier, Java's definite-assignment check would reject reading the blank final field.
    this.gridBoard = this.gridBoardLayout;
    this.hexmCurprice = hexmCurprice;
    this.hotBoardTitlebar = hotBoardTitlebar;
    this.priceInfoLayout = priceInfoLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.change_number;
      RubikRegularTextView changeNumber = (RubikRegularTextView) rootView.findViewById(id);
      if (changeNumber == null) {
        break missingId;
      }

      // StockBarBinding binds this same ID as changeNumber, but here it is the change text.
      // One ID plays different roles in different layouts.
      id = R.id.change_percent;
      // StockBarBinding also binds R.id.change_percent to a RubikRegularTextView field named
      // changePercent, so both bindings use the same name and type for this ID.
      RubikRegularTextView changePercent = (RubikRegularTextView) rootView.findViewById(id);
      if (changePercent == null) {
        break missingId;
      }

      id = R.id.grid_board_layout;
      GridBoardLayout gridBoardLayout = (GridBoardLayout) rootView.findViewById(id);
      if (gridBoardLayout == null) {
        break missingId;
      }

      id = R.id.hexmCurprice;
      RubikRegularTextView hexmCurprice = (RubikRegularTextView) rootView.findViewById(id);
      if (hexmCurprice == null) {
        break missingId;
      }

      id = R.id.hot_board_titlebar;
      StockGroupTitleBar hotBoardTitlebar = (StockGroupTitleBar) rootView.findViewById(id);
      if (hotBoardTitlebar == null) {
        break missingId;
      }

      id = R.id.price_info_layout;
      RelativeLayout priceInfoLayout = (RelativeLayout) rootView.findViewById(id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all seven lookups, so a root of another
      // type fails with ClassCastException instead of the missing-view message.
      return new StockDetailTopBinding((ScrollView) rootView, changeNumber, changePercent, gridBoardLayout,
          hexmCurprice, hotBoardTitlebar, priceInfoLayout, recyclerview);
    }
    // For example, a layout that has every child except R.id.recyclerview passes six lookups and
    // then reports recyclerview here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
