/*
 * Inflates or binds the item_stock_search_board layout, keeping its LinearLayout root plus the
 * board_market image and the board_name text. inflate creates the tree unattached, adds it to the
 * parent on request and calls bind. bind resolves both ids in order and throws with the name of
 * the first one that is missing.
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

public final class ItemStockSearchBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boardMarket;

  @NonNull
  public final TextView boardName;

  private ItemStockSearchBoardBinding(@NonNull LinearLayout rootView, @NonNull ImageView boardMarket,
      @NonNull TextView boardName) {
    this.rootView = rootView;
    this.boardMarket = boardMarket;
    this.boardName = boardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockSearchBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it;
    // passing false to inflate still lets parent supply layout params.
    View root = inflater.inflate(R.layout.item_stock_search_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockSearchBoardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so if board_market is found but board_name is not, the
    // exception names board_name.
    missingId: {
      id = R.id.board_market;
      ImageView boardMarket = rootView.findViewById(id);
      if (boardMarket == null) {
        break missingId;
      }

      id = R.id.board_name;
      TextView boardName = rootView.findViewById(id);
      if (boardName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new ItemStockSearchBoardBinding((LinearLayout) rootView, boardMarket, boardName);
    }
    // Reached only through a break; the failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
