package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

/**
 * Binding for a group block with a ConstraintLayout root, holding a title, a nested RecyclerView
 * recyclerView and a "more" text.
 */
public final class ItemGroupReommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView groupMore;

  /**
   * Parameters follow the lookup order in bind: groupTitle, recyclerView, seeMore. groupTitle and
   * seeMore are both TextView, so swapping them would compile unnoticed.
   */
  private ItemGroupReommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupTitle, @NonNull RecyclerView recyclerView, @NonNull TextView seeMore,
      @NonNull TextView groupMore) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seeMore = seeMore;
    this.moreText = this.seeMore;
    this.groupTitle = groupTitle;
    this.groupMore = groupMore;
    this.titleText = this.groupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupReommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching here would return the parent, not the
    // inflated root that bind expects.
    View root = inflater.inflate(R.layout.item_group_reommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupReommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The id is set before each lookup so that a break reports the view that was missing.
      id = R.id.group_title;
      TextView groupTitle = rootView.findViewById(R.id.group_title);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = rootView.findViewById(R.id.see_more);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.group_more;
      TextView groupMore = rootView.findViewById(id);
      if (groupMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGroupReommendBinding((ConstraintLayout) rootView, groupTitle, recyclerView, seeMore, groupMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
