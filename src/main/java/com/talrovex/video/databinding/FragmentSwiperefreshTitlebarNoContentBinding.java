package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.EmptyOrNetErrorView;

/**
 * Binding with a RelativeLayout root holding an empty/error view, a title bar include and a
 * refreshable list.
 */
public final class FragmentSwiperefreshTitlebarNoContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyOrNetErrorView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Parameter order differs from field order: titleBar comes third, before recyclerView and
   * refreshLayout, and callers must pass it there.
   */
  private FragmentSwiperefreshTitlebarNoContentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyOrNetErrorView emptyView, @NonNull TitleBarBinding titleBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwiperefreshTitlebarNoContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558675, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwiperefreshTitlebarNoContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362244;
      EmptyOrNetErrorView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131362625;
      // The title bar is checked and bound before the list, so a missing title bar is reported
      // even when the list is also missing.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = 2131363100;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363342;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentSwiperefreshTitlebarNoContentBinding((RelativeLayout) rootView, emptyView,
          binding_titleBar, recyclerView, refreshLayout);
    }
    // Names the first ID whose lookup failed, in the check order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
