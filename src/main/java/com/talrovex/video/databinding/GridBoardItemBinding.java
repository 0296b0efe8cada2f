/*
 * Binds the grid_board_item layout under a LinearLayout root. Either inflate overload ends in
 * bind. bind looks up the child ids in order and throws naming the first one that is missing;
 * otherwise it fills the public fields for callers to read.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.talrovex.video.stock.market.widget.RubikRegularTextView;

public final class GridBoardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView grid;

  /**
   * grid1 and grid3 are RubikRegularTextView, while grid and grid2 are plain TextView.
   * findViewById's generic result is cast on assignment in bind, so a view of the wrong class
   * under one of these ids throws ClassCastException there.
   */
  @NonNull
  public final RubikRegularTextView grid1;

  @NonNull
  public final TextView grid2;

  @NonNull
  public final RubikRegularTextView grid3;

  @NonNull
  public final TextView boardName;

  @NonNull
  public final TextView boardPercent;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final TextView stockPercent;

  private GridBoardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView grid,
      @NonNull RubikRegularTextView grid1, @NonNull TextView grid2,
      @NonNull RubikRegularTextView grid3,
      @NonNull TextView boardName,
      @NonNull TextView boardPercent,
      @NonNull TextView stockName,
      @NonNull TextView stockPercent) {
    this.rootView = rootView;
    this.grid = grid;
    this.grid1 = grid1;
    this.grid2 = grid2;
    this.grid3 = grid3;
    this.boardName = boardName;
    this.boardPercent = boardPercent;
    this.stockName = stockName;
    this.stockPercent = stockPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item's own root. parent, if given, only
    // supplies layout parameters unless attachToParent also adds the view.
    View root = inflater.inflate(R.layout.grid_board_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridBoardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If grid, grid1 and grid2 are found but grid3 is not, id holds R.id.grid3 at the break, and
    // the exception names that view.
    missingId: {
      id = R.id.grid;
      TextView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.grid1;
      RubikRegularTextView grid1 = rootView.findViewById(id);
      if (grid1 == null) {
        break missingId;
      }

      id = R.id.grid2;
      TextView grid2 = rootView.findViewById(id);
      if (grid2 == null) {
        break missingId;
      }

      id = R.id.grid3;
      RubikRegularTextView grid3 = rootView.findViewById(id);
      if (grid3 == null) {
        break missingId;
      }

      id = R.id.board_name;
      TextView boardName = rootView.findViewById(id);
      if (boardName == null) {
        break missingId;
      }

      id = R.id.board_percent;
      TextView boardPercent = rootView.findViewById(id);
      if (boardPercent == null) {
        break missingId;
      }

      id = R.id.stock_name;
      TextView stockName = rootView.findViewById(id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.stock_percent;
      TextView stockPercent = rootView.findViewById(id);
      if (stockPercent == null) {
        break missingId;
      }

      // Reached only after every id was found; the LinearLayout cast here fails for a root of any
      // other type.
      return new GridBoardItemBinding((LinearLayout) rootView, grid, grid1, grid2, grid3, boardName, boardPercent, stockName, stockPercent);
    }
    // The message ends with the package:type/entry name, e.g. package:id/grid3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
