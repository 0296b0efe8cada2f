/*
 * Binds the main screen layout: a FrameLayout root holding a bottom view, an included tab bar and
 * a NoScrollViewPager. inflate always defers to bind, which looks up four IDs in a fixed order and
 * throws on the first one that is absent. The layout must therefore carry every one of those IDs,
 * id_linear included, for binding to succeed. The tab bar is wrapped in its own TabLayoutBinding.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.InfoRelativeLayout;
import com.talrovex.video.widget.NoScrollViewPager;
import com.talrovex.video.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TabLayoutBinding tabLayout;

  @NonNull
  public final NoScrollViewPager viewpager;

  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull View bottomView,
      @NonNull InfoRelativeLayout infoLayout, @NonNull TabLayoutBinding tabLayout,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterward keeps the returned view as the inflated
    // FrameLayout; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.id_linear;
      InfoRelativeLayout infoLayout = (InfoRelativeLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }
      // The tab bar include is bound only after its container is known to exist, so
      // TabLayoutBinding.bind never receives null.
      TabLayoutBinding binding_tabLayout = TabLayoutBinding.bind(tabLayout);

      id = R.id.viewpager;
      NoScrollViewPager viewpager = (NoScrollViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentMainBinding((FrameLayout) rootView, bottomView, infoLayout,
          binding_tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
