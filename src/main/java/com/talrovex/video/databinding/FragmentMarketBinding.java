/*
 * Binds the market screen: an app bar, a collapsing toolbar, a toolbar, an included top section
 * and paged content. Callers get the binding from either inflate overload, with or without a
 * parent, or by passing an already inflated root to bind. bind checks each child ID in a fixed
 * order. It throws a NullPointerException carrying the resource name of the first one missing. No
 * ID lookup is made for swipeRefresh.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talrovex.video.stock.market.activity.MyToolBar;
import com.talrovex.video.widget.NoScrollViewPager;
import com.talrovex.video.widget.SwipeRefreshNewLayout;
import com.talrovex.video.R;

/**
 * The root view is itself the swipe refresh layout, so rootView and swipeRefresh are always
 * the same object.
 */
public final class FragmentMarketBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshNewLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentMarketTopBinding marketTop;

  @NonNull
  public final SwipeRefreshNewLayout swipeRefresh;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentMarketBinding(@NonNull SwipeRefreshNewLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FragmentMarketTopBinding marketTop,
      @NonNull SwipeRefreshNewLayout swipeRefresh, @NonNull MyToolBar toolbar,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.marketTop = marketTop;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeRefreshNewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers that attach the view themselves: with no parent, the root gets no
    // container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; attachToParent true needs a non-null
    // parent for the manual addView below.
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.market_top;
      View marketTop = rootView.findViewById(id);
      if (marketTop == null) {
        break missingId;
      }
      // The top section is an included layout, so its children are resolved by
      // FragmentMarketTopBinding.bind within that sub-tree rather than against this root.
      FragmentMarketTopBinding binding_marketTop = FragmentMarketTopBinding.bind(marketTop);

      // A plain cast with no null check: rootView is non-null by contract, so this can fail only
      // with ClassCastException when the root has another type.
      SwipeRefreshNewLayout swipeRefresh = (SwipeRefreshNewLayout) rootView;

      id = R.id.toolbar;
      MyToolBar toolbar = (MyToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMarketBinding((SwipeRefreshNewLayout) rootView, appBarLayout,
          collapsingToolbar, binding_marketTop, swipeRefresh, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
