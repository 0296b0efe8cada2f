/*
 * Binds the views of the fragment_author_new layout to typed fields, so callers reach them without
 * repeated lookups. inflate builds the view tree from the layout and hands its root to bind. bind
 * finds each required child by ID, wraps the included user_info view in ListAuthorTopBinding, and
 * passes everything to the private constructor. If a required view is absent, bind stops at the
 * first missing one and throws a NullPointerException naming its resource. The root of the tree is
 * itself the swipe-refresh container, so it is exposed both by getRoot and by the swipeRefresh
 * field.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talrovex.video.widget.SwipeRefreshNewLayout;
import com.talrovex.video.widget.library.SlidingTabLayout;

public final class FragmentAuthorNewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshNewLayout rootSwipeRefresh;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView authorIdLine;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView more;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final SwipeRefreshNewLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ListAuthorTopBinding userInfo;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field of a
   * constructed instance is null.
   */
  private FragmentAuthorNewBinding(@NonNull SwipeRefreshNewLayout rootSwipeRefresh,
      @NonNull AppBarLayout appBar, @NonNull ImageView backImage, @NonNull TextView authorIdLine,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView shareImage,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull ImageView more,
      @NonNull SlidingTabLayout tabLayout, @NonNull SwipeRefreshNewLayout swipeRefresh,
      @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull ListAuthorTopBinding userInfo, @NonNull ViewPager viewPager) {
    this.rootSwipeRefresh = rootSwipeRefresh;
    this.appBar = appBar;
    this.backImage = backImage;
    this.authorIdLine = authorIdLine;
    this.headerLayout = headerLayout;
    this.shareImage = shareImage;
    this.more = more;
    this.tabLayout = tabLayout;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.userInfo = userInfo;
    this.viewPager = viewPager;
  }

  /**
   * Declares the return as SwipeRefreshNewLayout rather than View, so callers can use the refresh
   * layout's methods on the root without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshNewLayout getRoot() {
    return rootSwipeRefresh;
  }

  @NonNull
  public static FragmentAuthorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand keeps the inflated root
    // as the return value. Passing true would make the inflater return the parent instead, and
    // bind would then treat the parent as the root.
    View root = inflater.inflate(R.layout.fragment_author_new, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID just tried. Only a
    // full pass reaches the return inside the block.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.author_back;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.author_id_line;
      TextView authorIdLine = (TextView) rootView.findViewById(id);
      if (authorIdLine == null) {
        break missingId;
      }

      id = R.id.author_id_title_bar;
      ConstraintLayout headerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.author_right_image;
      ImageView shareImage = (ImageView) rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root itself is the swipe-refresh layout, so it is cast rather than looked up. A root
      // of any other type throws ClassCastException here, not the missing-view error.
      SwipeRefreshNewLayout swipeRefresh = (SwipeRefreshNewLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_info;
      // The include's root is bound to its own binding class, and its child views are reached
      // through userInfo.
      View userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }
      ListAuthorTopBinding binding_userInfo = ListAuthorTopBinding.bind(userInfo);

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAuthorNewBinding(swipeRefresh, appBar, backImage,
          authorIdLine, headerLayout, shareImage, collapsingLayout, more, tabLayout,
          swipeRefresh, title, toolbar, binding_userInfo, viewPager);
    }
    // Example: if the layout lacks the title view, the lookups from title onward stop, id still
    // equals R.id.title, and the message ends with that resource's name in the package:id/title
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
