/*
 * Gives typed access to the item_view_pager2_recommend layout: a FrameLayout root holding a
 * PageIndicator and a ViewPager2. inflate builds the tree and passes its root to bind. bind finds
 * both children by id and stores them in final fields, or throws a NullPointerException naming the
 * first one that is missing.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talrovex.video.widget.PageIndicator;
import com.talrovex.video.R;

public final class ItemViewPager2RecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final PageIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ItemViewPager2RecommendBinding(@NonNull FrameLayout root,
      @NonNull PageIndicator indicator, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates unattached so that the inflater returns the new root, then adds it to parent only
   * when attachToParent is true.
   */
  @NonNull
  public static ItemViewPager2RecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_pager2_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * indicator is looked up before view_pager, so a layout lacking both reports indicator.
   */
  @NonNull
  public static ItemViewPager2RecommendBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.indicator;
      PageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both views are found.
      return new ItemViewPager2RecommendBinding((FrameLayout) rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
