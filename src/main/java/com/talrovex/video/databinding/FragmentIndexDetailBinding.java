/*
 * Binds the fragment_index_detail layout, a SwipeRefreshLayout root holding indicators, scroll
 * views, a ViewPager and nested header and title bar layouts. inflate produces the tree and hands
 * it to bind. bind looks each required view up by ID, turns the nested sub-roots into
 * StockDetailTopBinding and IndexDetailTitlebarBinding objects, and passes everything to the
 * private constructor. The fields are final and set once, so a binding reflects only the tree it
 * was bound to and must be rebuilt for a new inflation.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;
import com.talrovex.video.widget.MyCoordinatorLayout;
import com.talrovex.video.widget.ShadowTopHalfRoundLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import android.widget.LinearLayout;

public final class FragmentIndexDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ShadowTopHalfRoundLinearLayout shadowLayout;

  /**
   * Holds a nested binding built from the stock_detail_top sub-view rather than the view itself;
   * detailTop below is a second one built the same way from detail_top.
   */
  @NonNull
  public final StockDetailTopBinding stockDetailTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Nested binding for the title_bar sub-view; titlebar further down is a separate one built from
   * the titlebar ID.
   */
  @NonNull
  public final IndexDetailTitlebarBinding titleBar;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final StockDetailTopBinding detailTop;

  @NonNull
  public final MagicIndicator magicIndicator2;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final IndexDetailTitlebarBinding titlebar;

  private FragmentIndexDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView arrow, @NonNull ShadowTopHalfRoundLinearLayout shadowLayout,
      @NonNull MyCoordinatorLayout coordinatorLayout, @NonNull StockDetailTopBinding stockDetailTop,
      @NonNull MagicIndicator magicIndicator, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull IndexDetailTitlebarBinding titleBar, @NonNull ViewPager viewpager,
      @NonNull LinearLayout bottomLayout,
      @NonNull StockDetailTopBinding detailTop,
      @NonNull MagicIndicator magicIndicator2,
      @NonNull ScrollView scrollview,
      @NonNull IndexDetailTitlebarBinding titlebar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.shadowLayout = shadowLayout;
    this.stockDetailTop = stockDetailTop;
    this.magicIndicator = magicIndicator;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
    this.bottomLayout = bottomLayout;
    this.detailTop = detailTop;
    this.magicIndicator2 = magicIndicator2;
    this.scrollview = scrollview;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment, so the root's XML layout
   * params are not resolved against any container.
   */
  @NonNull
  public static FragmentIndexDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by addView
    // instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_index_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view, so if both arrow and viewpager
   * are missing the message names only arrow.
   */
  @NonNull
  public static FragmentIndexDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowTopHalfRoundLinearLayout shadowLayout = rootView.findViewById(R.id.shadowLayout);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      MyCoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.stock_detail_top;
      View stockDetailTop = rootView.findViewById(R.id.stock_detail_top);
      if (stockDetailTop == null) {
        break missingId;
      }
      // The null check above only proves the sub-root exists; the views inside it are resolved by
      // StockDetailTopBinding.bind.
      StockDetailTopBinding binding_stockDetailTop = StockDetailTopBinding.bind(stockDetailTop);

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      // The root doubles as swipeRefresh, so both fields hold the same object; rootView must
      // be a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // Same pattern as the header: this method checks that title_bar exists, and
      // IndexDetailTitlebarBinding.bind handles its contents.
      IndexDetailTitlebarBinding binding_titleBar = IndexDetailTitlebarBinding.bind(titleBar);

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      // From here each lookup passes the id variable just assigned instead of repeating the
      // constant, so the ID searched and the ID reported on failure stay identical.
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.detail_top;
      View detailTop = rootView.findViewById(id);
      if (detailTop == null) {
        break missingId;
      }
      StockDetailTopBinding binding_detailTop = StockDetailTopBinding.bind(detailTop);

      id = R.id.magic_indicator2;
      MagicIndicator magicIndicator2 = rootView.findViewById(id);
      if (magicIndicator2 == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }
      IndexDetailTitlebarBinding binding_titlebar = IndexDetailTitlebarBinding.bind(titlebar);

      // Arguments must follow the constructor's parameter order; several neighbors share a type
      // (two ScrollViews, two MagicIndicators, two of each nested binding), so a swap would
      // compile and silently cross the fields.
      return new FragmentIndexDetailBinding((SwipeRefreshLayout) rootView, arrow, shadowLayout,
          coordinatorLayout, binding_stockDetailTop, magicIndicator, scrollView, swipeRefresh,
          binding_titleBar, viewpager, bottomLayout, binding_detailTop, magicIndicator2, scrollview, binding_titlebar);
    }
    // Reached only through a break, with id naming the view that was not found; getResourceName
    // renders it for the message, for example package:id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
