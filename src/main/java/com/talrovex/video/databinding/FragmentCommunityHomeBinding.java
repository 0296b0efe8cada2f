/*
 * Gives typed access to the community home layout's views from a tree the caller has already
 * inflated, since only bind is offered. bind resolves each required view by id in order and throws
 * a NullPointerException naming the first one missing. Otherwise the constructor stores
 * headerText, the EmptyOrNetErrorView, the RecyclerView and the SwipeRefreshNewLayout.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

import com.talrovex.video.widget.EmptyOrNetErrorView;
import com.talrovex.video.widget.SwipeRefreshNewLayout;

public final class FragmentCommunityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id create_community, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final EmptyOrNetErrorView emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshNewLayout swipeRefresh;

  private FragmentCommunityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerText, @NonNull EmptyOrNetErrorView emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshNewLayout swipeRefresh,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.create_community;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyOrNetErrorView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshNewLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The view under this id must be present for bind to return.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the view given to bind must be of that type.
      return new FragmentCommunityHomeBinding((ConstraintLayout) rootView, headerText, emptyLayout,
          recyclerView, swipeRefresh, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
