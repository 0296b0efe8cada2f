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

/**
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout. Some
 * views are looked up only so that bind fails when they are absent.
 */
public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final GradientTextView titleText;

  @NonNull
  public final LinearLayout footLayout;

  @NonNull
  public final View divider3;

  @NonNull
  public final RecyclerView topicRecyclerView;

  @NonNull
  public final RelativeLayout myCollectionLayout;

  @NonNull
  public final PageStripViewPager viewPager;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingTabLayout1 tabLayout;

  /**
   * The app bar, coordinator, headerIv, titleLayout and linearLayout arguments are required but
   * not stored. linearLayout is the same object as rootView.
   */
  private FragmentRecommendBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout linearLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout footLayout,
      @NonNull GradientTextView titleText, @NonNull View divider3,
      @NonNull RecyclerView topicRecyclerView, @NonNull ImageView headerIv,
      @NonNull RelativeLayout myCollectionLayout, @NonNull PageStripViewPager viewPager,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull LinearLayout titleLayout, @NonNull RecyclerView recyclerView,
      @NonNull SlidingTabLayout1 tabLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.footLayout = footLayout;
    this.divider3 = divider3;
    this.topicRecyclerView = topicRecyclerView;
    this.myCollectionLayout = myCollectionLayout;
    this.viewPager = viewPager;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the inflated view
    // stays the returned root. A true flag needs a non-null parent for addView.
    View root = inflater.inflate(2131558644, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id. Success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = 2131361913;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it leaves id alone. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = 2131362168;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = 2131362384;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362591;
      LinearLayout footLayout = rootView.findViewById(id);
      if (footLayout == null) {
        break missingId;
      }

      id = 2131362629;
      GradientTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362761;
      // Typed as plain View, so any widget class under this id passes.
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = 2131362831;
      RecyclerView topicRecyclerView = rootView.findViewById(id);
      if (topicRecyclerView == null) {
        break missingId;
      }

      id = 2131362840;
      ImageView headerIv = rootView.findViewById(id);
      if (headerIv == null) {
        break missingId;
      }

      id = 2131362847;
      RelativeLayout myCollectionLayout = rootView.findViewById(id);
      if (myCollectionLayout == null) {
        break missingId;
      }

      id = 2131362980;
      PageStripViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131363090;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131363101;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131363197;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = 2131363202;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363356;
      SlidingTabLayout1 tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // linearLayout fills both the root slot and the linearLayout slot.
      return new FragmentRecommendBinding(linearLayout, appBarLayout,
          linearLayout, coordinatorLayout, headerLayout, footLayout, titleText, divider3,
          topicRecyclerView, headerIv, myCollectionLayout, viewPager, firstImage, secondImage,
          titleLayout, recyclerView, tabLayout);
    }
    // id holds the first view in lookup order that was not found. That id is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
