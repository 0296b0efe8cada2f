/*
 * Gives typed access to the country or area picker layout's views. inflate builds the tree and
 * passes it to bind, which resolves each required view by id and throws a NullPointerException
 * naming the first one absent. The included title bar is found as a plain view and wrapped in its
 * own TitleBarBinding before the constructor stores it.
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
import com.talrovex.video.account.widget.IndexBarRecyclerView;
import com.talrovex.video.widget.EmptyOrNetErrorView;

public final class FragmentChooseCountryOrAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final EmptyOrNetErrorView emptyLayout;

  @NonNull
  public final IndexBarRecyclerView idIndexBar;

  @NonNull
  public final RecyclerView idRecyclerView;

  /**
   * Nested binding for the included title bar, built in bind from the view under title_bar. The
   * title bar's inner views are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private FragmentChooseCountryOrAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull EmptyOrNetErrorView emptyLayout,
      @NonNull IndexBarRecyclerView idIndexBar, @NonNull RecyclerView idRecyclerView,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.idIndexBar = idIndexBar;
    this.idRecyclerView = idRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCountryOrAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout root. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_choose_country_or_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCountryOrAreaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyOrNetErrorView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.id_index_bar;
      IndexBarRecyclerView idIndexBar = rootView.findViewById(id);
      if (idIndexBar == null) {
        break missingId;
      }

      id = R.id.id_recycler_view;
      RecyclerView idRecyclerView = rootView.findViewById(id);
      if (idRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Held as a plain View because TitleBarBinding.bind, not this class, handles its contents.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception from TitleBarBinding.bind passes out of this method unchanged, since nothing
      // here catches it.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The cast needs the root given to bind to be a RelativeLayout.
      return new FragmentChooseCountryOrAreaBinding((RelativeLayout) rootView, contentLayout,
          emptyLayout, idIndexBar, idRecyclerView, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
