/*
 * Binds the fragment_kegu layout, whose SwipeRefreshLayout root contains an app bar, toolbar,
 * title, back button, two RecyclerViews and a nested top section. inflate creates the tree and
 * delegates to bind. bind finds each view by ID, binds the top section through
 * FragmentKeguTopBinding, and builds a binding with final fields; the first view not found aborts
 * with a NullPointerException naming its ID.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talrovex.video.R;

public final class FragmentKeguBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentKeguBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButton,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout, @NonNull Toolbar toolbar,
      @NonNull FragmentKeguTopBinding kegu,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false; attachment, when asked for, happens through addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kegu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which ID a failure reports: only the first missing view is named.
   */
  @NonNull
  public static FragmentKeguBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backButton = rootView.findViewById(R.id.back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused as swipeRefresh; rootView must be a SwipeRefreshLayout, or the
      // casts throw.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(R.id.top);
      if (top == null) {
        break missingId;
      }
      // Binding the top view also checks its constraint_layout and imageView children, and
      // FragmentKeguTopBinding.bind throws with their ID if either is absent.
      FragmentKeguTopBinding binding_top = FragmentKeguTopBinding.bind(top);

      id = R.id.recyclerview;
      // Uses the id variable rather than the constant; both hold R.id.recyclerview, which is a
      // different ID from R.id.recycler_view looked up earlier.
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // Argument order must match the constructor: recyclerView and recyclerview are both
      // RecyclerView, so swapping them would compile yet bind each field to the other list.
      return new FragmentKeguBinding((SwipeRefreshLayout) rootView, appBarLayout, backButton,
          recyclerView, swipeRefresh, title, titleLayout, toolbar, binding_top, recyclerview);
    }
    // id holds the last ID assigned before the break, that is, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
