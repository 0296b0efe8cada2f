/*
 * Binds a list screen made of a title bar, a pull-to-refresh container and a RecyclerView. inflate
 * creates the layout and passes its root to bind, which finds the three children by id in order.
 * The title bar is a nested layout, so it is wrapped in its own TitleBarBinding. A missing id ends
 * bind with a NullPointerException that names it.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class FragmentSwiperefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBarBinding titlebar;

  private FragmentSwiperefreshBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TitleBarBinding titlebar) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.swipeRefresh = swipeRefresh;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwiperefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so bind always gets the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_swiperefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwiperefreshBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; the first view not found breaks out with its id still stored in id.
    missingId: {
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
      // The nested title bar gets its own binding, whose bind can fail on ids inside that layout.
      TitleBarBinding binding_titlebar = TitleBarBinding.bind(titlebar);

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new FragmentSwiperefreshBinding((LinearLayout) rootView, recyclerview, swipeRefresh,
          binding_titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
