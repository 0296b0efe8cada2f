/*
 * Binds the views of the fragment_finance layout, with its FrameLayout root, to typed public
 * fields. These include a report grid, a scroll view, a title bar, three pagers and four tab
 * indicators. Both inflate overloads end in bind. bind checks seventeen ids in a fixed order and
 * either builds the binding or throws an exception naming the first absent id. Twelve of the found
 * views are kept as public fields. The app bar, collapsing toolbar, bottom layout, badge image and
 * name label must be present but are not stored.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talrovex.video.stock.market.widget.StockGroupTitleBar;
import com.talrovex.video.stock.market.widget.grid.GridReportLayout;
import com.talrovex.video.widget.NestedScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.talrovex.video.R;

public final class FragmentFinanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout floatingLayout;

  @NonNull
  public final GridReportLayout reportLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final MagicIndicator seasonIndicator;

  @NonNull
  public final MagicIndicator tableIndicator;

  @NonNull
  public final MagicIndicator tableIndicator2;

  @NonNull
  public final StockGroupTitleBar titlebar1;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewPager2;

  @NonNull
  public final ViewPager viewPager3;

  @NonNull
  public final MagicIndicator yearIndicator;

  /**
   * Accepts seventeen views but keeps twelve. appBar, bigImage, bottomLayout, collapsingBar and
   * reportUpText reach this constructor only to be discarded, so their presence in the layout is
   * still enforced by bind.
   */
  private FragmentFinanceBinding(@NonNull FrameLayout rootLayout, @NonNull AppBarLayout appBar,
      @NonNull ImageView bigImage, @NonNull LinearLayout bottomLayout,
      @NonNull CollapsingToolbarLayout collapsingBar, @NonNull LinearLayout floatingLayout,
      @NonNull TextView reportUpText, @NonNull GridReportLayout reportLayout,
      @NonNull TextView rightText, @NonNull NestedScrollView scrollview,
      @NonNull MagicIndicator seasonIndicator, @NonNull MagicIndicator tableIndicator,
      @NonNull MagicIndicator tableIndicator2, @NonNull StockGroupTitleBar titlebar1,
      @NonNull ViewPager viewPager, @NonNull ViewPager viewPager2,
      @NonNull ViewPager viewPager3, @NonNull MagicIndicator yearIndicator) {
    this.rootLayout = rootLayout;
    this.floatingLayout = floatingLayout;
    this.reportLayout = reportLayout;
    this.rightText = rightText;
    this.scrollview = scrollview;
    this.seasonIndicator = seasonIndicator;
    this.tableIndicator = tableIndicator;
    this.tableIndicator2 = tableIndicator2;
    this.titlebar1 = titlebar1;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
    this.viewPager3 = viewPager3;
    this.yearIndicator = yearIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Convenience overload that inflates with no parent and no attach. The inflated root therefore
   * gets no parent-derived layout params, and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, comes back and can be cast in
    // bind. When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, and id still holds the failing lookup. Because
    // the order is fixed, only the first gap is reported. For example, if report_layout is absent,
    // the six lookups from app_bar_layout to name succeed and the message names report_layout.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Names differ from the ids: badge fills bigImage and, further down, name fills
      // reportUpText. Both views are required but neither is stored.
      id = R.id.badge;
      ImageView bigImage = rootView.findViewById(id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingBar = rootView.findViewById(id);
      if (collapsingBar == null) {
        break missingId;
      }

      id = R.id.floating_layout;
      LinearLayout floatingLayout = rootView.findViewById(id);
      if (floatingLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView reportUpText = rootView.findViewById(id);
      if (reportUpText == null) {
        break missingId;
      }

      id = R.id.report_layout;
      GridReportLayout reportLayout = rootView.findViewById(id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // findViewById's generic result is cast to the declared type on assignment. If the layout
      // declares a different class at this id, bind fails with a ClassCastException instead of the
      // missing-view message; the same holds for every lookup here.
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.season_indicator;
      MagicIndicator seasonIndicator = rootView.findViewById(id);
      if (seasonIndicator == null) {
        break missingId;
      }

      id = R.id.table_indicator;
      MagicIndicator tableIndicator = rootView.findViewById(id);
      if (tableIndicator == null) {
        break missingId;
      }

      id = R.id.table_indicator2;
      MagicIndicator tableIndicator2 = rootView.findViewById(id);
      if (tableIndicator2 == null) {
        break missingId;
      }

      id = R.id.titlebar1;
      StockGroupTitleBar titlebar1 = rootView.findViewById(id);
      if (titlebar1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewPager3;
      ViewPager viewPager3 = rootView.findViewById(id);
      if (viewPager3 == null) {
        break missingId;
      }

      id = R.id.year_indicator;
      MagicIndicator yearIndicator = rootView.findViewById(id);
      if (yearIndicator == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type raises a
      // ClassCastException at this cast.
      return new FragmentFinanceBinding((FrameLayout) rootView, appBar, bigImage, bottomLayout,
          collapsingBar, floatingLayout, reportUpText, reportLayout, rightText, scrollview,
          seasonIndicator, tableIndicator, tableIndicator2, titlebar1, viewPager, viewPager2,
          viewPager3, yearIndicator);
    }
    // Converts the failing int id into its full resource name, ending in id/ and the entry name,
    // before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
