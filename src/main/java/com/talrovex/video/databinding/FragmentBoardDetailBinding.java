/*
 * Binds the fragment_board_detail layout: a LinearLayout root containing an app bar, a
 * swipe-refresh layout, a title bar include, a header include and a NoScrollViewPager. inflate
 * creates the tree and hands the root to bind. bind looks up views in a fixed order and binds the
 * two includes to TitleBarBinding and FragmentBoardDetailTopBinding. Each nested bind call runs
 * before the next lookup, so the order of checks runs through the includes as well. A missing
 * top-level view stops bind with a NullPointerException naming the first absent ID.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talrovex.video.widget.NoScrollViewPager;
import com.talrovex.video.widget.SwipeRefreshNewLayout;
import com.talrovex.video.R;

public final class FragmentBoardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SwipeRefreshNewLayout swipeRefresh;

  @NonNull
  public final TitleBarBinding titlebar;

  /**
   * Binding for the top_layout include. The header's price, ratio and indicator views are reached
   * through this object, not as fields of this class.
   */
  @NonNull
  public final FragmentBoardDetailTopBinding topLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentBoardDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull SwipeRefreshNewLayout swipeRefresh, @NonNull TitleBarBinding titlebar,
      @NonNull Toolbar toolbar, @NonNull FragmentBoardDetailTopBinding topLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.swipeRefresh = swipeRefresh;
    this.titlebar = titlebar;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added manually, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_board_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingLayout == null) {
        break missingId;
      }

      // Here the swipe-refresh layout is a child found by ID, not the root, so it is checked like
      // any other view and can be reported as missing.
      id = R.id.swipe_refresh;
      SwipeRefreshNewLayout swipeRefresh = (SwipeRefreshNewLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }
      TitleBarBinding binding_titlebar = TitleBarBinding.bind(titlebar);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // The header include is bound to FragmentBoardDetailTopBinding and exposed as topLayout.
      FragmentBoardDetailTopBinding binding_topLayout = FragmentBoardDetailTopBinding.bind(topLayout);

      // If the header include lacks any of its own views, FragmentBoardDetailTopBinding.bind has
      // already thrown before this lookup, with a message naming the header's missing ID.
      id = R.id.view_pager;
      NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentBoardDetailBinding((LinearLayout) rootView, appBarLayout, collapsingLayout,
          swipeRefresh, binding_titlebar, toolbar, binding_topLayout, viewPager);
    }
    // Example: if toolbar is missing, id was last set to R.id.toolbar, so the message names
    // toolbar even though the title bar was already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
