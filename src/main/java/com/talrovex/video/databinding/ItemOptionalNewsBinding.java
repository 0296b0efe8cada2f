/*
 * Wraps the item_optional_news layout so callers reach its time and title text views and a nested
 * stock bar binding by field instead of by ID lookups. inflate builds the view tree and passes it
 * to bind, which finds each child, checks it is present and wraps everything around the
 * ConstraintLayout root.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

public final class ItemOptionalNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StockBarBinding stockBar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemOptionalNewsBinding(@NonNull ConstraintLayout rootView, @NonNull StockBarBinding stockBar,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.stockBar = stockBar;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root against it; attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_optional_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionalNewsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last looked up, so leaving this block names the first child not
    // found; a null stock bar falls out here with id still R.id.stock_bar.
    missingId: {
      id = R.id.stock_bar;
      View stockBar = rootView.findViewById(id);
      if (stockBar != null) {
        // The nested binding is built before time and title are checked, so it is created even
        // when a later lookup fails.
        StockBarBinding binding_stockBar = StockBarBinding.bind(stockBar);
        id = R.id.time;
        TextView time = rootView.findViewById(id);
        if (time == null) {
          break missingId;
        }

        id = R.id.title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
          break missingId;
        }

        // The root is cast to ConstraintLayout, so binding a view of another type throws
        // ClassCastException rather than the missing-view error.
        return new ItemOptionalNewsBinding((ConstraintLayout) rootView, binding_stockBar, time,
            title);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without the title view gives the message "Missing required view with
    // ID: " followed by a name such as "<package>:id/title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
