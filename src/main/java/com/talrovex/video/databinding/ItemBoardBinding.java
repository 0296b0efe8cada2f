/*
 * Binds a board row with a LinearLayout root. inflate builds it from item_board and bind resolves
 * the board name, percent and stock name views in that order. The first missing view stops binding
 * and is reported by its resource name; otherwise all three are stored as public fields.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import com.talrovex.video.R;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.stock.market.widget.RubikRegularTextView;

public final class ItemBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup assigns straight to AppCompatTextView, so the view under board_name must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatTextView boardName;

  /**
   * A custom text view type; a plain TextView under percent would fail the assignment with
   * ClassCastException.
   */
  @NonNull
  public final RubikRegularTextView percent;

  @NonNull
  public final AppCompatTextView stockName;

  private ItemBoardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView boardName,
      @NonNull RubikRegularTextView percent, @NonNull AppCompatTextView stockName) {
    this.rootView = rootView;
    this.boardName = boardName;
    this.percent = percent;
    this.stockName = stockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardBinding bind(@NonNull View rootView) {
    // Holds the current lookup ID so the error path after the labeled block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.board_name;
      AppCompatTextView boardName = rootView.findViewById(R.id.board_name);
      if (boardName == null) {
        break missingId;
      }

      id = R.id.percent;
      RubikRegularTextView percent = rootView.findViewById(R.id.percent);
      if (percent == null) {
        break missingId;
      }

      id = R.id.stock_name;
      AppCompatTextView stockName = rootView.findViewById(R.id.stock_name);
      if (stockName == null) {
        break missingId;
      }

      return new ItemBoardBinding((LinearLayout) rootView, boardName, percent, stockName);
    }
    // For example, when board_name and percent resolve but stock_name does not, id is
    // R.id.stock_name and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
