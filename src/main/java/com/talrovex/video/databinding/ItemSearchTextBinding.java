/*
 * Binds the item_search_text layout, whose FrameLayout root holds one search text view. inflate
 * creates the tree and passes it to bind, which throws if that child is absent.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class ItemSearchTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView searchText;

  private ItemSearchTextBinding(@NonNull FrameLayout rootView, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated unattached, attachToParent true needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.item_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_text;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // The cast expects a FrameLayout at the layout root.
      return new ItemSearchTextBinding((FrameLayout) rootView, searchText);
    }
    // Only one lookup is made, so any failure here always names R.id.search_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
