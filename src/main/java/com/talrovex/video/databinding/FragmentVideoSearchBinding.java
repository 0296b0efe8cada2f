/*
 * Holds direct references to the views of the fragment_video_search layout, whose root is a
 * HideSoftConstraintLayout. inflate builds the view tree from the layout resource, optionally adds
 * it to a parent, and hands the root to bind. bind looks up each required child by id in a fixed
 * order, and either constructs the binding or throws naming the first id it could not find.
 * Callers then read the public final fields, and getRoot returns the root the binding was built
 * from.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.talrovex.video.stock.market.widget.HideSoftConstraintLayout;
import com.talrovex.video.widget.ClearEditText;
import com.talrovex.video.widget.TagLayout;

/**
 * Instances come only from bind, because the constructor is private; each field is set once there
 * and never reassigned.
 */
public final class FragmentVideoSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it was given to this type, so a root of any other
   * class fails with ClassCastException before a binding is constructed.
   */
  @NonNull
  private final HideSoftConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final TagLayout hot;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final ClearEditText searchEdit;

  /**
   * Filled from the search_recyclerView id. searchResult below comes from a different id,
   * search_result, so these are separate lookups and both views must be present.
   */
  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final LinearLayout historySearchLabelLayout;

  @NonNull
  public final TagLayout historySearchLayout;

  @NonNull
  public final LinearLayout idNoContentLinear;

  @NonNull
  public final LinearLayout initLayout;

  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentVideoSearchBinding(@NonNull HideSoftConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView delete, @NonNull LinearLayout historyLayout,
      @NonNull TagLayout hot, @NonNull ImageView keyboardIcon, @NonNull LinearLayout listLayout,
      @NonNull TextView noResult, @NonNull LinearLayout noResultLayout,
      @NonNull ClearEditText searchEdit, @NonNull RecyclerView searchRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ImageView back,
      @NonNull ImageView clearHistory,
      @NonNull LinearLayout historySearchLabelLayout,
      @NonNull TagLayout historySearchLayout,
      @NonNull LinearLayout idNoContentLinear,
      @NonNull LinearLayout initLayout,
      @NonNull RecyclerView searchResult,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.historyLayout = historyLayout;
    this.hot = hot;
    this.listLayout = listLayout;
    this.noResultLayout = noResultLayout;
    this.searchEdit = searchEdit;
    this.searchRecyclerView = searchRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.back = back;
    this.clearHistory = clearHistory;
    this.historySearchLabelLayout = historySearchLabelLayout;
    this.historySearchLayout = historySearchLayout;
    this.idNoContentLinear = idNoContentLinear;
    this.initLayout = initLayout;
    this.searchResult = searchResult;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public HideSoftConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than parent; parent is still passed so that it can supply the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_video_search, parent, false);
    // parent is dereferenced on this path, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first writes the id it is about to search for, so when a check fails, id still
    // holds that id at the break. For example, if cancel and delete are found but historyLayout is
    // not, the block is left with id equal to R.id.historyLayout and no later lookup runs.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.hot;
      TagLayout hot = rootView.findViewById(id);
      if (hot == null) {
        break missingId;
      }

      // keyboard_icon must be present like every other view here; if it is absent, bind throws
      // even though the binding exposes no field for it.
      id = R.id.keyboard_icon;
      ImageView keyboardIcon = rootView.findViewById(id);
      if (keyboardIcon == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.no_result;
      TextView noResult = rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.no_result_layout;
      LinearLayout noResultLayout = rootView.findViewById(id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      ClearEditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear_history;
      ImageView clearHistory = rootView.findViewById(id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.history_search_label_layout;
      LinearLayout historySearchLabelLayout = rootView.findViewById(id);
      if (historySearchLabelLayout == null) {
        break missingId;
      }

      id = R.id.history_search_layout;
      TagLayout historySearchLayout = rootView.findViewById(id);
      if (historySearchLayout == null) {
        break missingId;
      }

      id = R.id.id_no_content_linear;
      LinearLayout idNoContentLinear = rootView.findViewById(id);
      if (idNoContentLinear == null) {
        break missingId;
      }

      id = R.id.init_layout;
      LinearLayout initLayout = rootView.findViewById(id);
      if (initLayout == null) {
        break missingId;
      }

      id = R.id.search_result;
      RecyclerView searchResult = rootView.findViewById(id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast of rootView to
      // HideSoftConstraintLayout happens here, after the child checks.
      return new FragmentVideoSearchBinding((HideSoftConstraintLayout) rootView, cancel, delete,
          historyLayout, hot, keyboardIcon, listLayout, noResult, noResultLayout, searchEdit,
          searchRecyclerView, swipeRefreshLayout, back, clearHistory, historySearchLabelLayout, historySearchLayout, idNoContentLinear, initLayout, searchResult, swipeRefresh);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g.
    // package:id/historyLayout for the case above, so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails at bind time with this exception, so no binding is
    // ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
