/*
 * Binds the views of the recommend fragment layout to typed fields, so callers can reach them
 * without their own lookups. inflate builds the view tree from the layout resource, adds it to a
 * parent when asked, and hands the root to bind. bind looks up each required id in a fixed order.
 * It stops at the first id it cannot find and throws with that view's resource name. Otherwise it
 * passes every found view to the private constructor, which keeps the root and the views that have
 * public fields. An instance holds no other state.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talrovex.video.widget.GradientTextView;
import com.talrovex.video.widget.library.PageStripViewPager;
import com.talrovex.video.widget.library.SlidingTabLayout1;
import android.widget.FrameLayout;
import com.talrovex.video.R;

public final class FragmentRecommendBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts it to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final GradientTextView idTodayTotalNum;

  @NonNull
  public final LinearLayout idSearch;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView moduleRecycler;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final PageStripViewPager pageStripViewpager;

  @NonNull
  public final ImageView recommendLogo;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final SlidingTabLayout1 tabLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageLeft;

  /**
   * Called only from bind, after every view has been checked for null. Only the root and the views
   * with public fields are kept. The app bar, the coordinator, the image passed as headerIv, the
   * search_layout group and the repeated root reference are required by bind but not exposed.
   */
  private FragmentRecommendBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout linearLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout header, @NonNull LinearLayout idSearch,
      @NonNull GradientTextView idTodayTotalNum, @NonNull View line,
      @NonNull RecyclerView moduleRecycler, @NonNull ImageView headerIv,
      @NonNull RelativeLayout moreLayout, @NonNull PageStripViewPager pageStripViewpager,
      @NonNull ImageView recommendLogo, @NonNull ImageView redDot,
      @NonNull LinearLayout titleLayout, @NonNull RecyclerView searchRecycler,
      @NonNull SlidingTabLayout1 tabLayout,
      @NonNull FrameLayout container,
      @NonNull ImageView imageLeft) {
    this.rootView = rootView;
    this.header = header;
    this.idTodayTotalNum = idTodayTotalNum;
    this.idSearch = idSearch;
    this.line = line;
    this.moduleRecycler = moduleRecycler;
    this.moreLayout = moreLayout;
    this.pageStripViewpager = pageStripViewpager;
    this.recommendLogo = recommendLogo;
    this.redDot = redDot;
    this.searchRecycler = searchRecycler;
    this.tabLayout = tabLayout;
    this.container = container;
    this.imageLeft = imageLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation uses attachToRoot false, so a given parent only supplies layout parameters and
   * addView does the attaching. When attachToParent is true, parent must be non-null, or addView
   * is called on null and throws NullPointerException.
   */
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated view, such as the one inflate produces. findViewById searches the
   * root and its descendants, so each id may sit at any depth. All seventeen lookups must succeed.
   */
  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that failed. The block
    // only ends normally through its return, so the code after it runs only on failure.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException rather
      // than the missing-view error.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.coordinatLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.id_search;
      LinearLayout idSearch = rootView.findViewById(id);
      if (idSearch == null) {
        break missingId;
      }

      id = R.id.id_today_total_num;
      GradientTextView idTodayTotalNum = rootView.findViewById(id);
      if (idTodayTotalNum == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.module_recycler;
      RecyclerView moduleRecycler = rootView.findViewById(id);
      if (moduleRecycler == null) {
        break missingId;
      }

      // The view with id more is held as headerIv. Like the app bar, coordinator and search_layout
      // views, it must exist but goes into no field.
      id = R.id.more;
      ImageView headerIv = rootView.findViewById(id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.more_layout;
      RelativeLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.page_strip_viewpager;
      PageStripViewPager pageStripViewpager = rootView.findViewById(id);
      if (pageStripViewpager == null) {
        break missingId;
      }

      id = R.id.recommend_logo;
      ImageView recommendLogo = rootView.findViewById(id);
      if (recommendLogo == null) {
        break missingId;
      }

      id = R.id.red_dot;
      ImageView redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.search_recycler;
      RecyclerView searchRecycler = rootView.findViewById(id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.tabstrip;
      SlidingTabLayout1 tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the linearLayout argument.
      return new FragmentRecommendBinding(linearLayout, appBarLayout,
          linearLayout, coordinatorLayout, header, idSearch, idTodayTotalNum, line,
          moduleRecycler, headerIv, moreLayout, pageStripViewpager, recommendLogo, redDot,
          titleLayout, searchRecycler, tabLayout, container, imageLeft);
    }
    // Example: if only red_dot is absent, id still equals R.id.red_dot when the block is left. The
    // message then ends with that id's full resource name, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
