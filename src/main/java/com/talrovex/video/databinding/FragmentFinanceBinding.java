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

/**
 * Holds the views of one inflated layout with a FrameLayout root. Every public field is non-null
 * once bind returns.
 */
public final class FragmentFinanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GridReportLayout reportGrid;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final MagicIndicator chartTabIndicator;

  @NonNull
  public final MagicIndicator rankTabIndicator;

  @NonNull
  public final StockGroupTitleBar titleBar;

  @NonNull
  public final ViewPager firstPager;

  @NonNull
  public final ViewPager secondPager;

  @NonNull
  public final ViewPager thirdPager;

  @NonNull
  public final MagicIndicator bottomIndicator;

  /**
   * appBar, bigImage, bottomLayout, collapsingBar and reportUpText are not stored. They are still
   * required, because bind throws when any of them is absent from the layout.
   */
  private FragmentFinanceBinding(@NonNull FrameLayout rootLayout, @NonNull AppBarLayout appBar,
      @NonNull ImageView bigImage, @NonNull LinearLayout bottomLayout,
      @NonNull CollapsingToolbarLayout collapsingBar, @NonNull LinearLayout contentLayout,
      @NonNull TextView reportUpText, @NonNull GridReportLayout reportGrid,
      @NonNull TextView titleText, @NonNull NestedScrollView scrollView,
      @NonNull MagicIndicator tabIndicator, @NonNull MagicIndicator chartTabIndicator,
      @NonNull MagicIndicator rankTabIndicator, @NonNull StockGroupTitleBar titleBar,
      @NonNull ViewPager firstPager, @NonNull ViewPager secondPager,
      @NonNull ViewPager thirdPager, @NonNull MagicIndicator bottomIndicator) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.reportGrid = reportGrid;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.tabIndicator = tabIndicator;
    this.chartTabIndicator = chartTabIndicator;
    this.rankTabIndicator = rankTabIndicator;
    this.titleBar = titleBar;
    this.firstPager = firstPager;
    this.secondPager = secondPager;
    this.thirdPager = thirdPager;
    this.bottomIndicator = bottomIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so nothing is attached. The root's layout_ attributes also get no parent
   * LayoutParams until a caller adds it to a container.
   */
  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent. That
    // root is what bind expects and casts.
    View root = inflater.inflate(2131558593, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any null check leaves this block with id set to the failing lookup. Lookups run
    // in the order written, so only the first missing view is reported.
    missingId: {
      id = 2131361913;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362007;
      ImageView bigImage = rootView.findViewById(id);
      if (bigImage == null) {
        break missingId;
      }

      id = 2131362046;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362131;
      CollapsingToolbarLayout collapsingBar = rootView.findViewById(id);
      if (collapsingBar == null) {
        break missingId;
      }

      id = 2131362332;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362878;
      TextView reportUpText = rootView.findViewById(id);
      if (reportUpText == null) {
        break missingId;
      }

      id = 2131363109;
      GridReportLayout reportGrid = rootView.findViewById(id);
      if (reportGrid == null) {
        break missingId;
      }

      id = 2131363132;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363185;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363209;
      MagicIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = 2131363354;
      MagicIndicator chartTabIndicator = rootView.findViewById(id);
      if (chartTabIndicator == null) {
        break missingId;
      }

      id = 2131363355;
      MagicIndicator rankTabIndicator = rootView.findViewById(id);
      if (rankTabIndicator == null) {
        break missingId;
      }

      id = 2131363442;
      StockGroupTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131363543;
      ViewPager firstPager = rootView.findViewById(id);
      if (firstPager == null) {
        break missingId;
      }

      id = 2131363544;
      ViewPager secondPager = rootView.findViewById(id);
      if (secondPager == null) {
        break missingId;
      }

      id = 2131363545;
      ViewPager thirdPager = rootView.findViewById(id);
      if (thirdPager == null) {
        break missingId;
      }

      id = 2131363586;
      MagicIndicator bottomIndicator = rootView.findViewById(id);
      if (bottomIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout. The argument
      // order must match the constructor's parameter list exactly.
      return new FragmentFinanceBinding((FrameLayout) rootView, appBar, bigImage, bottomLayout,
          collapsingBar, contentLayout, reportUpText, reportGrid, titleText, scrollView,
          tabIndicator, chartTabIndicator, rankTabIndicator, titleBar, firstPager, secondPager,
          thirdPager, bottomIndicator);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
