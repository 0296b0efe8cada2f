/*
 * Binds a screen made of a title bar, a pull-to-refresh container and a RecyclerView. inflate
 * creates the layout and passes its root to bind. bind finds recyclerview, swipe_refresh and
 * title_bar in that order and wraps the title bar in its own TitleBarBinding. If any of these ids
 * is missing, bind throws a NullPointerException naming the first one not found.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class FragmentSwiperefreshTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBarBinding titleBar;

  private FragmentSwiperefreshTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwiperefreshTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach; the addView below does that only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_swiperefresh_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwiperefreshTitlebarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves the failing id behind: if only title_bar
    // is absent, id ends as R.id.title_bar.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested title bar is bound separately, and its own lookups can throw before this
      // constructor runs.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSwiperefreshTitlebarBinding((LinearLayout) rootView, recyclerview,
          swipeRefresh, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
