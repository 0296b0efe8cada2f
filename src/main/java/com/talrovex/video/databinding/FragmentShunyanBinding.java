/*
 * Binds the fragment_shunyan layout, a LinearLayout with a RecyclerView, a standard
 * SwipeRefreshLayout and an included title bar, to typed fields. bind looks up containter,
 * recyclerview, swipe_refresh and titlebar in that order, wraps the title bar in a TitleBarBinding
 * and builds the binding. Any absent ID ends in a NullPointerException naming it.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class FragmentShunyanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Bound to the ID titlebar, which has no underscore, so a layout that uses title_bar does not
   * satisfy this lookup.
   */
  @NonNull
  public final TitleBarBinding titlebar;

  private FragmentShunyanBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout contentLayout, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TitleBarBinding titlebar) {
    this.rootLayout = rootLayout;
    this.recyclerview = recyclerview;
    this.swipeRefresh = swipeRefresh;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentShunyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shunyan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShunyanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // containter is required first: if it is missing, bind fails with that ID before any other
      // view is looked up.
      id = R.id.containter;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }
      TitleBarBinding binding_titlebar = TitleBarBinding.bind(titlebar);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentShunyanBinding((LinearLayout) rootView, contentLayout, recyclerview,
          swipeRefresh, binding_titlebar);
    }
    // With swipe_refresh absent, id is R.id.swipe_refresh and the message ends with
    // :id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
