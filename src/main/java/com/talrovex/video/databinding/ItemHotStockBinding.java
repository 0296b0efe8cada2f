/*
 * Binds the item_hot_stock layout under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind requires four children, alternating images and texts, and throws a
 * NullPointerException naming the first one absent. Otherwise it hands them to the private
 * constructor.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class ItemHotStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id selected_status.
   */
  @NonNull
  public final ImageView iconImage1;

  /**
   * An ImageView, not text, looked up by stock_market.
   */
  @NonNull
  public final ImageView stockMarket;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final TextView stockName;

  /**
   * The order alternates between images and texts, as in bind. iconImage1 and stockMarket share a
   * type, as do stockCode and stockName, so swapping either pair compiles silently.
   */
  private ItemHotStockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage1,
      @NonNull TextView stockCode, @NonNull ImageView stockMarket, @NonNull TextView stockName) {
    this.rootView = rootView;
    this.iconImage1 = iconImage1;
    this.stockMarket = stockMarket;
    this.stockCode = stockCode;
    this.stockName = stockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching happens below under the flag.
    View root = inflater.inflate(R.layout.item_hot_stock, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotStockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id tracks the current lookup, so a break reports the view that was absent. For example, if
    // stock_market is missing, selected_status and stock_code are found, id is R.id.stock_market,
    // and the message ends in ":id/stock_market".
    missingId: {
      id = R.id.selected_status;
      ImageView iconImage1 = rootView.findViewById(R.id.selected_status);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.stock_code;
      TextView stockCode = rootView.findViewById(R.id.stock_code);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.stock_market;
      ImageView stockMarket = rootView.findViewById(R.id.stock_market);
      if (stockMarket == null) {
        break missingId;
      }

      id = R.id.stock_name;
      TextView stockName = rootView.findViewById(R.id.stock_name);
      if (stockName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHotStockBinding((ConstraintLayout) rootView, iconImage1, stockCode, stockMarket,
          stockName);
    }
    // getResourceName returns the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
