/*
 * Binds the top section of the market screen: a LinearLayout with an index RecyclerView, a page
 * indicator, a sliding indicator, a MagicIndicator and an included stock list with a title. It
 * offers only bind, so it works on a view already in a tree, such as the market_top include
 * resolved by FragmentMarketBinding. Lookups run in a fixed order. The first missing ID ends
 * binding with a NullPointerException that names it.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.stock.market.widget.indicator.SlidingIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.talrovex.video.R;
import com.talrovex.video.widget.PageIndicator;

public final class FragmentMarketTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView indexRecyclerview;

  /**
   * Nested binding for the included kegu_layout; its children are resolved within that sub-tree.
   */
  @NonNull
  public final LayoutStockRecyclerviewWithTitleBinding keguLayout;

  @NonNull
  public final SlidingIndicator topIndicator;

  @NonNull
  public final PageIndicator indexIndicator;

  private FragmentMarketTopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView indexRecyclerview,
      @NonNull LayoutStockRecyclerviewWithTitleBinding keguLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull SlidingIndicator topIndicator,
      @NonNull PageIndicator indexIndicator) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.indexRecyclerview = indexRecyclerview;
    this.keguLayout = keguLayout;
    this.topIndicator = topIndicator;
    this.indexIndicator = indexIndicator;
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
      id = R.id.index_recyclerview;
      RecyclerView indexRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (indexRecyclerview == null) {
        break missingId;
      }

      id = R.id.kegu_layout;
      View keguLayout = rootView.findViewById(id);
      if (keguLayout == null) {
        break missingId;
      }
      // Bound only after the include is found, so LayoutStockRecyclerviewWithTitleBinding.bind
      // always gets a non-null view.
      LayoutStockRecyclerviewWithTitleBinding binding_keguLayout = LayoutStockRecyclerviewWithTitleBinding.bind(keguLayout);

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.top_indicator;
      SlidingIndicator topIndicator = (SlidingIndicator) rootView.findViewById(id);
      if (topIndicator == null) {
        break missingId;
      }

      id = R.id.index_indicator;
      // There is no explicit cast: findViewById is generic, so the type is inferred from the
      // PageIndicator variable, and a mismatch still throws ClassCastException at this assignment.
      PageIndicator indexIndicator = rootView.findViewById(id);
      if (indexIndicator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only that root type.
      return new FragmentMarketTopBinding((LinearLayout) rootView, indexRecyclerview,
          binding_keguLayout, magicIndicator, topIndicator, indexIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
