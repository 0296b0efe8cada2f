/*
 * Binds the special-tag screen. inflate builds the tree from R.layout.fragment_special_tag and
 * passes it to bind, which looks up the app bar, collapsing toolbar, sliding tab layout, included
 * title bar, toolbar and view pager in that order. The included title bar is wrapped by
 * TitleBarBinding.bind, which does its own lookups inside that sub-tree. A missing id ends binding
 * with a NullPointerException naming it, so a returned binding always has every field set.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talrovex.video.widget.SwipeRefreshNewLayout;
import com.talrovex.video.widget.library.SlidingTabLayout;
import com.talrovex.video.R;

/**
 * The root is the swipe-refresh layout, so getRoot and swipeRefresh return the same object.
 */
public final class FragmentSpecialTagBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshNewLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final SwipeRefreshNewLayout swipeRefresh;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Argument order (slidingTabLayout before swipeRefresh) differs from field order; toolbar must be
   * supplied but is not stored.
   */
  private FragmentSpecialTagBinding(@NonNull SwipeRefreshNewLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull SwipeRefreshNewLayout swipeRefresh,
      @NonNull TitleBarBinding titleBar, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeRefreshNewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind needs. Attaching it
    // afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_special_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialTagBinding bind(@NonNull View rootView) {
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

      id = R.id.sliding_tab_layout;
      SlidingTabLayout slidingTabLayout = rootView.findViewById(id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      // The root is reused as swipeRefresh, so it must be a SwipeRefreshNewLayout. Otherwise the
      // cast throws ClassCastException instead of the missing-view error.
      SwipeRefreshNewLayout swipeRefresh = (SwipeRefreshNewLayout) rootView;

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the title bar here means a missing id inside it throws from TitleBarBinding.bind,
      // before toolbar and view_pager are checked.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The toolbar id must be present for bind to succeed, even though no field exposes the view.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSpecialTagBinding((SwipeRefreshNewLayout) rootView, appBarLayout,
          collapsingToolbarLayout, slidingTabLayout, swipeRefresh, binding_titleBar, toolbar,
          viewPager);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
