/*
 * Binds the stock-detail layout, whose root is a SwipeRefreshLayout that also serves as the
 * swipeRefresh field. The one-argument inflate delegates to the three-argument form with no
 * parent, which inflates R.layout.fragment_stock_detail and hands the tree to bind. bind looks up
 * eight ids in order and wraps the included detail_top and titlebar sections in their own binding
 * classes. It throws a NullPointerException naming the first id that finds nothing.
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

import com.talrovex.video.widget.MyCoordinatorLayout;
import com.talrovex.video.widget.ShadowTopHalfRoundLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.talrovex.video.R;

public final class FragmentStockDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ShadowTopHalfRoundLinearLayout bottomLayout;

  @NonNull
  public final MagicIndicator magicIndicator2;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StockDetailTitlebarBinding titlebar;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final StockDetailTopBinding detailTop;

  /**
   * Parameters do not follow the field order: coordinatorLayout comes third and detailTop fourth.
   * Calls must match this signature by position.
   */
  private FragmentStockDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView arrow, @NonNull ShadowTopHalfRoundLinearLayout bottomLayout,
      @NonNull MyCoordinatorLayout coordinatorLayout, @NonNull StockDetailTopBinding detailTop,
      @NonNull MagicIndicator magicIndicator2, @NonNull ScrollView scrollview,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull StockDetailTitlebarBinding titlebar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomLayout = bottomLayout;
    this.magicIndicator2 = magicIndicator2;
    this.scrollview = scrollview;
    this.swipeRefresh = swipeRefresh;
    this.titlebar = titlebar;
    this.viewpager = viewpager;
    this.detailTop = detailTop;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached.
    // Passing false also skips the addView call, which needs a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root for bind; attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ShadowTopHalfRoundLinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The coor id must be present for binding to succeed, although no field exposes its view.
      id = R.id.coor;
      MyCoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.detail_top;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      // detail_top is found as a plain view and then bound by StockDetailTopBinding, whose own
      // lookups can throw for ids inside that section.
      StockDetailTopBinding detailTop = StockDetailTopBinding.bind(topView);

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

      // The root is cast instead of looked up. A root that is not a SwipeRefreshLayout throws
      // ClassCastException before titlebar and viewpager are checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }
      StockDetailTitlebarBinding binding_titlebar = StockDetailTitlebarBinding.bind(titlebar);

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is passed twice, as the root and as swipeRefresh, so getRoot and swipeRefresh
      // return the same object.
      return new FragmentStockDetailBinding((SwipeRefreshLayout) rootView, arrow, bottomLayout,
          coordinatorLayout, detailTop, magicIndicator2, scrollview, swipeRefresh,
          binding_titlebar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
