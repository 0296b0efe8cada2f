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

/**
 * Binding for the stock search fragment. bind casts the root to HideSoftConstraintLayout, so any
 * other root type throws ClassCastException.
 */
public final class FragmentStockSearchBinding implements ViewBinding {
  @NonNull
  private final HideSoftConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final LayoutSearchStockNoResultBinding searchStockNoResult;

  @NonNull
  public final RecyclerView searchStockResult;

  private FragmentStockSearchBinding(@NonNull HideSoftConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView iconCancel, @NonNull LinearLayout container,
      @NonNull TextView title, @NonNull ClearEditText searchInput,
      @NonNull LayoutSearchStockNoResultBinding searchStockNoResult,
      @NonNull RecyclerView searchStockResult) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.container = container;
    this.searchInput = searchInput;
    this.searchStockNoResult = searchStockNoResult;
    this.searchStockResult = searchStockResult;
  }

  @Override
  @NonNull
  public HideSoftConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always sees the layout's own root. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131558668, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. On the first null, the break leaves id
    // naming the missing view for the exception below.
    missingId: {
      id = 2131362066;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = 2131362548;
      // No field keeps this view, but it is still required: if it is missing, bind throws.
      ImageView iconCancel = rootView.findViewById(id);
      if (iconCancel == null) {
        break missingId;
      }

      id = 2131362549;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131362550;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131363190;
      ClearEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131363205;
      View searchStockNoResult = rootView.findViewById(id);
      if (searchStockNoResult == null) {
        break missingId;
      }
      // The included no-result layout is bound only after its root was found. That bind throws on
      // its own if its children are missing.
      LayoutSearchStockNoResultBinding binding_searchStockNoResult = LayoutSearchStockNoResultBinding.bind(searchStockNoResult);

      id = 2131363206;
      RecyclerView searchStockResult = rootView.findViewById(id);
      if (searchStockResult == null) {
        break missingId;
      }

      return new FragmentStockSearchBinding((HideSoftConstraintLayout) rootView, cancel,
          iconCancel, container, title, searchInput, binding_searchStockNoResult,
          searchStockResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
