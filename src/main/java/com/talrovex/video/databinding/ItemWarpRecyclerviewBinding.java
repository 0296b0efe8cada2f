/*
 * Gives typed access to the item_warp_recyclerview layout, whose root is itself a RecyclerView.
 * Instead of looking up any child by id, bind uses the root view as both the root and the
 * recyclerview field.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class ItemWarpRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView recyclerview;

  private ItemWarpRecyclerviewBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView recyclerview) {
    this.root = root;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  /**
   * Inflates unattached, then adds the root to parent when asked, so bind always receives the
   * RecyclerView itself.
   */
  @NonNull
  public static ItemWarpRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_warp_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarpRecyclerviewBinding bind(@NonNull View rootView) {
    // Fails right away with the parameter name as the message, since there is no id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and recyclerview are the same object. A root of another type throws ClassCastException.
    RecyclerView recyclerview = (RecyclerView) rootView;

    return new ItemWarpRecyclerviewBinding((RecyclerView) rootView, recyclerview);
  }
}
