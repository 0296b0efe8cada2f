/*
 * Binds the views of the fragment_new_course_detail layout to typed fields, and the root of that
 * layout is itself a SwipeRefreshNewLayout. inflate builds the view tree and hands it to bind.
 * bind looks up each required child by id in a fixed order and, at the first one missing, throws a
 * NullPointerException that names that id. Three included sub-layouts are wrapped by calling the
 * bind method of their own binding classes, so a lookup failure can also surface from inside those
 * nested calls.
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

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.talrovex.video.R;

public final class FragmentNewCourseDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshNewLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentNewCourseDetailTopBinding fragmentNewCourseDetailTop;

  @NonNull
  public final LayoutBottomBuyBinding layoutBottomBuy;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * The same object as the root: bind fills it by casting rootView, so swipeRefresh and getRoot()
   * return one instance.
   */
  @NonNull
  public final SwipeRefreshNewLayout swipeRefresh;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentNewCourseDetailBinding(@NonNull SwipeRefreshNewLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FragmentNewCourseDetailTopBinding fragmentNewCourseDetailTop, @NonNull LayoutBottomBuyBinding layoutBottomBuy,
      @NonNull MagicIndicator magicIndicator, @NonNull SwipeRefreshNewLayout swipeRefresh,
      @NonNull TitleBarBinding titleBar, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentNewCourseDetailTop = fragmentNewCourseDetailTop;
    this.layoutBottomBuy = layoutBottomBuy;
    this.magicIndicator = magicIndicator;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeRefreshNewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view. When attachToParent is true the parent must be non-null,
    // because addView is then called on it directly.
    View root = inflater.inflate(R.layout.fragment_new_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCourseDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Any lookup that returns null leaves id holding the id it searched for and breaks out of this
    // block, so the return inside runs only when every lookup succeeds. If both
    // collapsingToolbarLayout and toolbar were absent, for example, the exception would name
    // collapsingToolbarLayout, the first in this order.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The collapsing toolbar gets no field, yet this lookup still makes its id required for bind
      // to succeed.
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_new_course_detail_top;
      View fragmentNewCourseDetailTop = rootView.findViewById(id);
      if (fragmentNewCourseDetailTop == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the included view and throws with its own missing
      // id, so the error message can name a view of the inner layout.
      FragmentNewCourseDetailTopBinding binding_fragmentNewCourseDetailTop = FragmentNewCourseDetailTopBinding.bind(fragmentNewCourseDetailTop);

      id = R.id.layout_bottom_buy;
      View layoutBottomBuy = rootView.findViewById(id);
      if (layoutBottomBuy == null) {
        break missingId;
      }
      LayoutBottomBuyBinding binding_layoutBottomBuy = LayoutBottomBuyBinding.bind(layoutBottomBuy);

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      // This cast runs before the title_bar, toolbar and view_pager lookups, so a root of another
      // type fails with ClassCastException even if those views are also missing.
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

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentNewCourseDetailBinding((SwipeRefreshNewLayout) rootView, appBarLayout,
          collapsingToolbar, binding_fragmentNewCourseDetailTop, binding_layoutBottomBuy, magicIndicator, swipeRefresh,
          binding_titleBar, toolbar, viewPager);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
