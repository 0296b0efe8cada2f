/*
 * Gives typed access to the kegu_article_group_item layout: a RelativeLayout root holding a
 * RecyclerView with id recyclerview. inflate builds the tree and passes its root to bind, which
 * finds that child and stores it. If the child is missing, bind throws a NullPointerException
 * naming its resource.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class KeguArticleGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerview;

  private KeguArticleGroupItemBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView recyclerview) {
    this.root = root;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates unattached and adds the root to parent by hand, so bind runs on the new root.
   */
  @NonNull
  public static KeguArticleGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kegu_article_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeguArticleGroupItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a missing recyclerview is reported even
      // when the root type is also wrong.
      return new KeguArticleGroupItemBinding((RelativeLayout) rootView, recyclerview);
    }
    // id can only be recyclerview here, the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
