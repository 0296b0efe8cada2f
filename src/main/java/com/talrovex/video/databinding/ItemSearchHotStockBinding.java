/*
 * Binds the item_search_hot_stock layout: a market icon, a stock name and a change-range text
 * under a RelativeLayout root. inflate creates the tree and passes it to bind, which looks up the
 * three children in order and throws on the first one it cannot find.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.stock.market.widget.RubikRegularTextView;
import com.talrovex.video.R;

public final class ItemSearchHotStockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stockMarket;

  @NonNull
  public final AppCompatTextView stockName;

  @NonNull
  public final RubikRegularTextView stockRange;

  private ItemSearchHotStockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView stockMarket,
      @NonNull AppCompatTextView stockName, @NonNull RubikRegularTextView stockRange) {
    this.rootView = rootView;
    this.stockMarket = stockMarket;
    this.stockName = stockName;
    this.stockRange = stockRange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout sizing here; addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_hot_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stock_market;
      ImageView stockMarket = rootView.findViewById(id);
      if (stockMarket == null) {
        break missingId;
      }

      id = R.id.stock_name;
      // findViewById is generic, so this assignment casts the view to AppCompatTextView and throws
      // ClassCastException if the layout holds another type.
      AppCompatTextView stockName = rootView.findViewById(id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.stock_range;
      // The range view must be the app's RubikRegularTextView class for the same reason.
      RubikRegularTextView stockRange = rootView.findViewById(id);
      if (stockRange == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast fails.
      return new ItemSearchHotStockBinding((RelativeLayout) rootView, stockMarket, stockName,
          stockRange);
    }
    // For example, if stock_name is absent, id is still R.id.stock_name when the block is left, so
    // the message names that ID rather than stock_range.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
