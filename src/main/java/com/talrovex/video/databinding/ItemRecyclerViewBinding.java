/*
 * Binds the item_recycler_view layout: a RecyclerView, a "more" text and the FrameLayout around
 * it, all under a LinearLayout root. inflate builds the tree and passes it to bind. bind resolves
 * the three children in order and returns the binding only when every one is present. Callers then
 * read the views through the public final fields.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class ItemRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final FrameLayout moreLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemRecyclerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView more,
      @NonNull FrameLayout moreLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.more = more;
    this.moreLayout = moreLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // The moreLayout lookup expects a FrameLayout; a view of another type there throws
      // ClassCastException instead of the missing-view error.
      id = R.id.more_layout;
      FrameLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemRecyclerViewBinding((LinearLayout) rootView, more, moreLayout,
          recyclerView);
    }
    // With recycler_view absent, more and more_layout are found first, id ends at
    // R.id.recycler_view and the exception names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
