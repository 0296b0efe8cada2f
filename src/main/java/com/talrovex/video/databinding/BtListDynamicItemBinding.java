/*
 * Inflates or wraps the dynamic-item row layout and gives typed access to its title, inform, date,
 * content and watch-more TextViews. inflate builds the tree from R.layout.bt_list_dynamic_item,
 * adds it to the parent only on request, then hands the root to bind. bind looks up eight required
 * children by id in a fixed order and returns a binding only when all are found. A missing child
 * makes bind throw a NullPointerException naming that child's resource.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

public final class BtListDynamicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idWatchMore;

  @NonNull
  public final TextView informContent;

  @NonNull
  public final TextView informDate;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final TextView idInform;

  private BtListDynamicItemBinding(@NonNull LinearLayout rootView, @NonNull TextView divider,
      @NonNull TextView dynamic, @NonNull LinearLayout layout, @NonNull TextView idInform,
      @NonNull TextView idTitle, @NonNull TextView idWatchMore, @NonNull TextView informContent,
      @NonNull TextView informDate) {
    this.rootView = rootView;
    this.idWatchMore = idWatchMore;
    this.informContent = informContent;
    this.informDate = informDate;
    this.idTitle = idTitle;
    this.idInform = idInform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtListDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching, so attachment happens
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.bt_list_dynamic_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent at this point, so if bind throws, the view stays
    // attached.
    return bind(root);
  }

  @NonNull
  public static BtListDynamicItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Trace: if divider and dynamic are found but id_dynamic is absent, id holds R.id.id_dynamic
    // at the break, and the message names that resource.
    missingId: {
      // id is assigned before each lookup, so it always matches the lookup that ends the block.
      id = R.id.divider;
      TextView divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dynamic;
      TextView dynamic = rootView.findViewById(R.id.dynamic);
      if (dynamic == null) {
        break missingId;
      }

      id = R.id.id_dynamic;
      LinearLayout layout = rootView.findViewById(R.id.id_dynamic);
      if (layout == null) {
        break missingId;
      }

      id = R.id.id_inform;
      TextView idInform = rootView.findViewById(R.id.id_inform);
      if (idInform == null) {
        break missingId;
      }

      id = R.id.id_title;
      TextView idTitle = rootView.findViewById(R.id.id_title);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id_watch_more;
      TextView idWatchMore = rootView.findViewById(R.id.id_watch_more);
      if (idWatchMore == null) {
        break missingId;
      }

      id = R.id.inform_content;
      TextView informContent = rootView.findViewById(R.id.inform_content);
      if (informContent == null) {
        break missingId;
      }

      id = R.id.inform_date;
      TextView informDate = rootView.findViewById(R.id.inform_date);
      if (informDate == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new BtListDynamicItemBinding((LinearLayout) rootView, divider, dynamic, layout, idInform,
          idTitle, idWatchMore, informContent, informDate);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a binding with every child set or throws, so callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
