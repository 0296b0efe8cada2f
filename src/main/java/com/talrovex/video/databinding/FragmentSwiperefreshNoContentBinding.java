/*
 * Binds a refreshable list screen that shows a RecyclerView and an empty-or-network-error view.
 * inflate creates the layout and passes its root to bind. bind finds the two children by id, then
 * uses the root itself as the refresh layout. A missing child ends bind with a
 * NullPointerException naming its id; a root of another type fails with ClassCastException
 * instead.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.EmptyOrNetErrorView;
import com.talrovex.video.R;

/**
 * Binding whose root is itself the SwipeRefreshLayout, so rootView and swipeRefresh always refer
 * to the same object.
 */
public final class FragmentSwiperefreshNoContentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyOrNetErrorView emptyLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentSwiperefreshNoContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyOrNetErrorView emptyLayout, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerview = recyclerview;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwiperefreshNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root; the root is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_swiperefresh_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwiperefreshNoContentBinding bind(@NonNull View rootView) {
    // Only two ids are looked up here, because the refresh layout is not a child but the root
    // passed in.
    int id;
    missingId: {
      id = R.id.empty_layout;
      EmptyOrNetErrorView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // If empty_layout was already found, a break here leaves id set to R.id.recyclerview for the
      // message below.
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // The same root object is passed twice, once as rootView and once as swipeRefresh.
      return new FragmentSwiperefreshNoContentBinding((SwipeRefreshLayout) rootView, emptyLayout,
          recyclerview, swipeRefresh);
    }
    // Reached only by a break, so id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
