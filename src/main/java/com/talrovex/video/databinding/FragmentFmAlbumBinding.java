/*
 * Binds the views of fragment_fm_album to public fields under a LinearLayout root. These include
 * an app bar, a count label, a sort label, a swipe-refresh list and two included layouts. inflate
 * passes its root to bind. bind checks nine ids in a fixed order and throws an exception naming
 * the first absent one. The included album header and title bar are each wrapped in their own
 * binding class. The CoordinatorLayout is the only found view that must be present but is not
 * stored.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talrovex.video.R;

public final class FragmentFmAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView fmAudioNum;

  @NonNull
  public final ItemAlbumDetailTopBinding itemAlbumDetailTop;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sort;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Accepts the CoordinatorLayout as collapsingBar but does not store it; the other eight views
   * are kept as passed.
   */
  private FragmentFmAlbumBinding(@NonNull LinearLayout rootLayout, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout collapsingBar, @NonNull TextView fmAudioNum,
      @NonNull ItemAlbumDetailTopBinding itemAlbumDetailTop, @NonNull TextView countText,
      @NonNull RecyclerView recyclerView, @NonNull TextView sort,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TitleBarBinding titleBar) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.fmAudioNum = fmAudioNum;
    this.itemAlbumDetailTop = itemAlbumDetailTop;
    this.countText = countText;
    this.recyclerView = recyclerView;
    this.sort = sort;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentFmAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back for bind to cast. parent must
    // be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_fm_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFmAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id holding the failed lookup. For
    // example, if item_album_detail_top is absent, the message names it and
    // ItemAlbumDetailTopBinding.bind is never called.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The CoordinatorLayout at coordinatLayout is held in a variable named collapsingBar; it
      // must exist, but the constructor does not keep it.
      id = R.id.coordinatLayout;
      CoordinatorLayout collapsingBar = rootView.findViewById(id);
      if (collapsingBar == null) {
        break missingId;
      }

      id = R.id.fm_audio_num;
      TextView fmAudioNum = rootView.findViewById(id);
      if (fmAudioNum == null) {
        break missingId;
      }

      id = R.id.item_album_detail_top;
      View itemAlbumDetailTop = rootView.findViewById(id);
      if (itemAlbumDetailTop == null) {
        break missingId;
      }
      // The header is exposed as an ItemAlbumDetailTopBinding built from the found view, so
      // callers reach its children through that binding.
      ItemAlbumDetailTopBinding binding_itemAlbumDetailTop = ItemAlbumDetailTopBinding.bind(itemAlbumDetailTop);

      // The id one_click fills the field countText; the name does not follow the id.
      id = R.id.one_click;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The cast requires the layout root to be a LinearLayout; any other root type raises a
      // ClassCastException here.
      return new FragmentFmAlbumBinding((LinearLayout) rootView, appBar, collapsingBar, fmAudioNum,
          binding_itemAlbumDetailTop, countText, recyclerView, sort, swipeRefresh, binding_titleBar);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
