/*
 * Binds the single-video detail layout. inflate builds the view tree from
 * R.layout.fragment_single_video_detail and hands it to bind, which looks up each required child
 * by id and wraps the three included sub-layouts in their own binding classes. bind then passes
 * everything to the private constructor. The root also serves as the swipe-refresh view, so
 * getRoot and swipeRefresh return the same object. Any lookup that finds nothing stops binding
 * with a NullPointerException naming the missing id, so a caller gets either a binding with every
 * field set or no binding at all.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talrovex.video.R;
import com.talrovex.video.widget.EmptyOrNetErrorView;
import com.talrovex.video.widget.SwipeRefreshNewLayout;

public final class FragmentSingleVideoDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshNewLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final EmptyOrNetErrorView emptyLayout;

  @NonNull
  public final FragmentSingleVideoDetailTopBinding fragmentNewCourseDetailTop;

  @NonNull
  public final LayoutBottomBuyBinding layoutBottomBuy;

  @NonNull
  public final SwipeRefreshNewLayout swipeRefresh;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView detail;

  /**
   * Argument order differs from field order (detail follows contentLayout), so every call must
   * match this signature rather than the field list.
   */
  private FragmentSingleVideoDetailBinding(@NonNull SwipeRefreshNewLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout contentLayout, @NonNull TextView detail,
      @NonNull EmptyOrNetErrorView emptyLayout, @NonNull FragmentSingleVideoDetailTopBinding fragmentNewCourseDetailTop,
      @NonNull LayoutBottomBuyBinding layoutBottomBuy, @NonNull SwipeRefreshNewLayout swipeRefresh,
      @NonNull TitleBarBinding titleBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.fragmentNewCourseDetailTop = fragmentNewCourseDetailTop;
    this.layoutBottomBuy = layoutBottomBuy;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.detail = detail;
  }

  @Override
  @NonNull
  public SwipeRefreshNewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with false lets it use the parent only to build layout
    // params, and the call returns the layout's own root, which bind needs. When attachToParent is
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_single_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleVideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      CoordinatorLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyOrNetErrorView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fragment_new_course_detail_top;
      // The included top section is found as a plain View and then bound by its own class. That
      // class's bind runs its own lookups and can throw for ids inside that sub-layout.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      FragmentSingleVideoDetailTopBinding fragmentNewCourseDetailTop =
          FragmentSingleVideoDetailTopBinding.bind(topView);

      id = R.id.layout_bottom_buy;
      View layoutBottomBuy = rootView.findViewById(id);
      if (layoutBottomBuy == null) {
        break missingId;
      }
      LayoutBottomBuyBinding binding_layoutBottomBuy = LayoutBottomBuyBinding.bind(layoutBottomBuy);

      // The root is cast rather than looked up, so it must be a SwipeRefreshNewLayout. Otherwise
      // this cast throws ClassCastException instead of the missing-view error.
      SwipeRefreshNewLayout swipeRefresh = (SwipeRefreshNewLayout) rootView;

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor signature, with detail fifth. The root is passed twice,
      // once as the root and once as swipeRefresh.
      return new FragmentSingleVideoDetailBinding((SwipeRefreshNewLayout) rootView, appBarLayout,
          collapsingToolbarLayout, contentLayout, detail, emptyLayout, fragmentNewCourseDetailTop, binding_layoutBottomBuy,
          swipeRefresh, binding_titleBar, toolbar);
    }
    // This is reached only through one of the breaks above. getResourceName turns the recorded id
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
