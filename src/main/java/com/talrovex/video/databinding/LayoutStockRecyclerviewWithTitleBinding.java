package com.talrovex.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root holding a RecyclerView and a nested title-row binding.
 */
public final class LayoutStockRecyclerviewWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutStockGroupTitleBinding tabView;

  private LayoutStockRecyclerviewWithTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutStockGroupTitleBinding tabView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockRecyclerviewWithTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = 2131362714;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363307;
      // Only presence is checked here. The nested bind below then requires a LinearLayout root and
      // its own two children.
      View tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }
      // A missing child inside this call throws with the nested child's id, not the id looked up
      // above.
      LayoutStockGroupTitleBinding binding_tabView = LayoutStockGroupTitleBinding.bind(tabView);

      return new LayoutStockRecyclerviewWithTitleBinding((LinearLayout) rootView, recyclerView,
          binding_tabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
