/*
 * Binds a screen with a title bar, an empty-or-network-error view, a pull-to-refresh container and
 * a RecyclerView. inflate creates the layout and hands its root to bind. bind looks up
 * empty_layout, id_title_bar, recyclerview and swipe_refresh in that order, and wraps the title
 * bar in a TitleBarBinding. It builds the object only once every lookup has succeeded. A missing
 * id ends it with a NullPointerException that names the id.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.EmptyOrNetErrorView;
import com.talrovex.video.R;

public final class FragmentSwiperefreshTitlebarNoContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyOrNetErrorView emptyLayout;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Holds the same RecyclerView object as recyclerview, since the constructor copies that field
   * into this one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBarBinding idTitleBar;

  /**
   * Parameter order differs from field order: idTitleBar comes third, before recyclerview and
   * swipeRefresh, and callers must pass it there.
   */
  private FragmentSwiperefreshTitlebarNoContentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyOrNetErrorView emptyLayout, @NonNull TitleBarBinding idTitleBar,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerview = recyclerview;
    // Copies the field just set rather than the parameter, so both names always point at one
    // instance.
    this.recyclerView = this.recyclerview;
    this.swipeRefresh = swipeRefresh;
    this.idTitleBar = idTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwiperefreshTitlebarNoContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when attachToParent is true, so bind always gets
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_swiperefresh_titlebar_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwiperefreshTitlebarNoContentBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: if both id_title_bar and swipe_refresh
    // are missing, id_title_bar is named, since it is checked first.
    missingId: {
      id = R.id.empty_layout;
      EmptyOrNetErrorView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.id_title_bar;
      View idTitleBar = rootView.findViewById(id);
      if (idTitleBar == null) {
        break missingId;
      }
      // Binding the nested title bar can throw from TitleBarBinding.bind before recyclerview and
      // swipe_refresh are looked up.
      TitleBarBinding binding_idTitleBar = TitleBarBinding.bind(idTitleBar);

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

      // Arguments follow the constructor's parameter order; the root must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new FragmentSwiperefreshTitlebarNoContentBinding((RelativeLayout) rootView, emptyLayout,
          binding_idTitleBar, recyclerview, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
