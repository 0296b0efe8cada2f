/*
 * Gives typed access to the views of the stock search screen, so callers use final fields instead
 * of repeated id lookups. inflate builds the layout from its resource and passes the new root to
 * bind; callers that already have the view tree call bind directly. bind finds each child by id in
 * a fixed order and wraps the nested no-result layout in its own binding. It builds the object
 * only after every lookup succeeds, so each field it fills is non-null. The first id that is not
 * found stops the work with a NullPointerException that names it.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.stock.market.widget.HideSoftConstraintLayout;
import com.talrovex.video.widget.ClearEditText;
import com.talrovex.video.R;

public final class FragmentStockSearchBinding implements ViewBinding {
  @NonNull
  private final HideSoftConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout idNoContentLinear;

  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final LayoutSearchStockNoResultBinding searchStockInitLayout;

  @NonNull
  public final RecyclerView searchStockResult;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a view.
   */
  private FragmentStockSearchBinding(@NonNull HideSoftConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView iconCancel, @NonNull LinearLayout idNoContentLinear,
      @NonNull TextView idNoContentText, @NonNull ClearEditText searchEdit,
      @NonNull LayoutSearchStockNoResultBinding searchStockInitLayout,
      @NonNull RecyclerView searchStockResult,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.idNoContentLinear = idNoContentLinear;
    this.searchEdit = searchEdit;
    this.searchStockInitLayout = searchStockInitLayout;
    this.searchStockResult = searchStockResult;
    this.title = title;
  }

  @Override
  @NonNull
  public HideSoftConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout parameters; attaching by hand below means bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_stock_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, and a failed lookup breaks out with that id still
    // set, so the code after the block can report exactly which view was absent. For example, if
    // search_edit is missing, cancel through id_no_content_text succeed, id holds
    // R.id.search_edit, and the exception names that id.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.id_no_content_img;
      ImageView iconCancel = rootView.findViewById(id);
      if (iconCancel == null) {
        break missingId;
      }

      id = R.id.id_no_content_linear;
      LinearLayout idNoContentLinear = rootView.findViewById(id);
      if (idNoContentLinear == null) {
        break missingId;
      }

      id = R.id.id_no_content_text;
      TextView idNoContentText = rootView.findViewById(id);
      if (idNoContentText == null) {
        break missingId;
      }

      id = R.id.search_edit;
      ClearEditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_stock_init_layout;
      View searchStockInitLayout = rootView.findViewById(id);
      if (searchStockInitLayout == null) {
        break missingId;
      }
      // The nested layout gets its own binding here, and that bind can throw for ids missing
      // inside it before the remaining lookups below run.
      LayoutSearchStockNoResultBinding binding_searchStockInitLayout = LayoutSearchStockNoResultBinding.bind(searchStockInitLayout);

      id = R.id.search_stock_result;
      RecyclerView searchStockResult = rootView.findViewById(id);
      if (searchStockResult == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a HideSoftConstraintLayout throws ClassCastException here instead of
      // the missing-id exception.
      return new FragmentStockSearchBinding((HideSoftConstraintLayout) rootView, cancel,
          iconCancel, idNoContentLinear, idNoContentText, searchEdit, binding_searchStockInitLayout,
          searchStockResult, title);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
