package com.talrovex.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.stock.market.widget.indicator.SlidingIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Has bind but no inflate. FragmentMarketBinding reaches this layout as an included view and binds
 * it here.
 */
public final class FragmentMarketTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutStockRecyclerviewWithTitleBinding stockListLayout;

  @NonNull
  public final SlidingIndicator slidingIndicator;

  private FragmentMarketTopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull LayoutStockRecyclerviewWithTitleBinding stockListLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull SlidingIndicator slidingIndicator) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.stockListLayout = stockListLayout;
    this.slidingIndicator = slidingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362680;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The stock list is an included layout, wrapped by its own binding only after the null
      // check.
      id = 2131362713;
      View stockListLayout = rootView.findViewById(id);
      if (stockListLayout == null) {
        break missingId;
      }
      LayoutStockRecyclerviewWithTitleBinding binding_stockListLayout = LayoutStockRecyclerviewWithTitleBinding.bind(stockListLayout);

      id = 2131362805;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = 2131363456;
      SlidingIndicator slidingIndicator = (SlidingIndicator) rootView.findViewById(id);
      if (slidingIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentMarketTopBinding((LinearLayout) rootView, recyclerView,
          binding_stockListLayout, magicIndicator, slidingIndicator);
    }
    // Names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
