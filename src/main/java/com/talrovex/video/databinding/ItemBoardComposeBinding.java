/*
 * Binds a stock row with a LinearLayout root to five views: latest price, code, market icon, name
 * and range. inflate builds the layout and defers to bind, which looks up each child by ID in
 * order; a null result exits the labeled block, and the error names the ID held at that moment.
 * When all five are present they go to the constructor and are kept as public fields.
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

import com.talrovex.video.stock.market.widget.RubikRegularTextView;
import com.talrovex.video.R;

public final class ItemBoardComposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field, stockCode and stockRange use the app's custom text view type, so the layout must
   * use that class under these IDs.
   */
  @NonNull
  public final RubikRegularTextView newestPrice;

  @NonNull
  public final RubikRegularTextView stockCode;

  @NonNull
  public final ImageView stockMarket;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final RubikRegularTextView stockRange;

  /**
   * Arguments arrive in bind's lookup order; three share the same type, so swapping them would
   * compile silently but bind the wrong views.
   */
  private ItemBoardComposeBinding(@NonNull LinearLayout rootView,
      @NonNull RubikRegularTextView newestPrice, @NonNull RubikRegularTextView stockCode,
      @NonNull ImageView stockMarket, @NonNull TextView stockName,
      @NonNull RubikRegularTextView stockRange) {
    this.rootView = rootView;
    this.newestPrice = newestPrice;
    this.stockCode = stockCode;
    this.stockMarket = stockMarket;
    this.stockName = stockName;
    this.stockRange = stockRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the manual addView that follows requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_board_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardComposeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that it names the view that failed.
    int id;
    missingId: {
      id = R.id.newest_price;
      RubikRegularTextView newestPrice = rootView.findViewById(R.id.newest_price);
      if (newestPrice == null) {
        break missingId;
      }

      id = R.id.stock_code;
      RubikRegularTextView stockCode = rootView.findViewById(R.id.stock_code);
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

      id = R.id.stock_range;
      RubikRegularTextView stockRange = rootView.findViewById(R.id.stock_range);
      if (stockRange == null) {
        break missingId;
      }

      // Reached only with all five children present; the root must be a LinearLayout for the cast.
      return new ItemBoardComposeBinding((LinearLayout) rootView, newestPrice, stockCode, stockMarket,
          stockName, stockRange);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, in place
    // of the null-pointer error below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
