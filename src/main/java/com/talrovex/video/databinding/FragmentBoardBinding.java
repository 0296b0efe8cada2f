/*
 * Binds the fragment_board layout. Its root is a SwipeRefreshNewLayout holding a MagicIndicator,
 * an included title bar and a NoScrollViewPager. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes the root to bind. bind resolves each
 * child by ID, wraps the title bar include in TitleBarBinding and builds the instance. A missing
 * view makes bind throw a NullPointerException naming the first absent ID.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.NoScrollViewPager;
import com.talrovex.video.widget.SwipeRefreshNewLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.talrovex.video.R;

public final class FragmentBoardBinding implements ViewBinding {
  /**
   * The same instance as swipeRefresh, because bind uses the root view for both constructor
   * arguments.
   */
  @NonNull
  private final SwipeRefreshNewLayout rootSwipeRefresh;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SwipeRefreshNewLayout swipeRefresh;

  @NonNull
  public final TitleBarBinding titlebar;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentBoardBinding(@NonNull SwipeRefreshNewLayout rootSwipeRefresh,
      @NonNull MagicIndicator magicIndicator, @NonNull SwipeRefreshNewLayout swipeRefresh,
      @NonNull TitleBarBinding titlebar, @NonNull NoScrollViewPager viewPager) {
    this.rootSwipeRefresh = rootSwipeRefresh;
    this.magicIndicator = magicIndicator;
    this.swipeRefresh = swipeRefresh;
    this.titlebar = titlebar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeRefreshNewLayout getRoot() {
    return rootSwipeRefresh;
  }

  /**
   * Inflates with no parent and no attachment. With no parent to build layout parameters from, the
   * root's layout_ attributes are not applied until a caller adds the view somewhere.
   */
  @NonNull
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, so the inflated root, not the parent, is what
    // bind receives. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root view is the swipe-refresh layout. A root of
      // another type throws ClassCastException here.
      SwipeRefreshNewLayout swipeRefresh = (SwipeRefreshNewLayout) rootView;

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }
      // The included title bar gets its own TitleBarBinding, so its children are reached through
      // titlebar.
      TitleBarBinding binding_titlebar = TitleBarBinding.bind(titlebar);

      id = R.id.view_pager;
      NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentBoardBinding(swipeRefresh, magicIndicator, swipeRefresh,
          binding_titlebar, viewPager);
    }
    // Reached only through a break. For example, a layout without view_pager passes the first two
    // lookups and leaves id at R.id.view_pager, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
