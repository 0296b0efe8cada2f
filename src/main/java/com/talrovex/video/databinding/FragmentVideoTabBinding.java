/*
 * Holds the views of the video tab layout under a ConstraintLayout root. It has no inflate method,
 * so a caller passes an already built view tree to bind. bind looks up each required id in order,
 * wraps the two included layouts in their own ItemSearchTextBinding objects, and throws naming the
 * first id it cannot find. The resulting public fields are read directly, and getRoot returns the
 * view that bind was given.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;
import com.talrovex.video.widget.EmptyOrNetErrorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentVideoTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EmptyOrNetErrorView emptyOrNetErrorView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View gap3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Wraps the view found under item_search_text; that view's own children are reached through this
   * nested binding, not through fields of this class.
   */
  @NonNull
  public final ItemSearchTextBinding itemSearchText;

  @NonNull
  public final FrameLayout offline;

  @NonNull
  public final RecyclerView offlineRecyclerView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final EmptyOrNetErrorView emptyLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A second ItemSearchTextBinding, built from the view under no_search and separate from
   * itemSearchText, although both use the same binding class.
   */
  @NonNull
  public final ItemSearchTextBinding noSearch;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final ImageView watchEntry;

  private FragmentVideoTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull EmptyOrNetErrorView emptyOrNetErrorView,
      @NonNull ImageView icon, @NonNull View gap3, @NonNull ImageView imageView,
      @NonNull MagicIndicator indicator, @NonNull ItemSearchTextBinding itemSearchText,
      @NonNull FrameLayout offline, @NonNull RecyclerView offlineRecyclerView,
      @NonNull ViewPager viewPager,
      @NonNull EmptyOrNetErrorView emptyLayout,
      @NonNull MagicIndicator magicIndicator,
      @NonNull ItemSearchTextBinding noSearch,
      @NonNull LinearLayout searchLayout,
      @NonNull RecyclerView searchRecycler,
      @NonNull ImageView watchEntry) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyOrNetErrorView = emptyOrNetErrorView;
    this.gap3 = gap3;
    this.imageView = imageView;
    this.indicator = indicator;
    this.itemSearchText = itemSearchText;
    this.offline = offline;
    this.offlineRecyclerView = offlineRecyclerView;
    this.viewPager = viewPager;
    this.emptyLayout = emptyLayout;
    this.magicIndicator = magicIndicator;
    this.noSearch = noSearch;
    this.searchLayout = searchLayout;
    this.searchRecycler = searchRecycler;
    this.watchEntry = watchEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a failed check leaves the id of the missing view.
    // For example, if content_layout and empty_or_net_error_view are found but icon is not, the
    // block exits with id equal to R.id.icon.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_or_net_error_view;
      EmptyOrNetErrorView emptyOrNetErrorView = rootView.findViewById(id);
      if (emptyOrNetErrorView == null) {
        break missingId;
      }

      // icon must be present for bind to succeed, even though the constructor does not keep it in
      // a field.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.gap3;
      View gap3 = rootView.findViewById(id);
      if (gap3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.item_search_text;
      // Looked up as a plain View because it is handed to ItemSearchTextBinding.bind, which takes
      // a View; typed access to its children comes from the nested binding created next.
      View itemSearchText = rootView.findViewById(id);
      if (itemSearchText == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it is called even if a later id then
      // turns out to be missing.
      ItemSearchTextBinding binditemSearchText = ItemSearchTextBinding.bind(itemSearchText);

      id = R.id.offline;
      FrameLayout offline = rootView.findViewById(id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.offline_recyclerView;
      RecyclerView offlineRecyclerView = rootView.findViewById(id);
      if (offlineRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyOrNetErrorView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.no_search;
      View noSearch = rootView.findViewById(id);
      if (noSearch == null) {
        break missingId;
      }
      // Same delegation as above, applied to the view found under no_search.
      ItemSearchTextBinding binding_noSearch = ItemSearchTextBinding.bind(noSearch);

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_recycler;
      RecyclerView searchRecycler = rootView.findViewById(id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.watch_entry;
      ImageView watchEntry = rootView.findViewById(id);
      if (watchEntry == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast to ConstraintLayout here, so a
      // root of another type fails with ClassCastException.
      return new FragmentVideoTabBinding((ConstraintLayout) rootView, contentLayout,
          emptyOrNetErrorView, icon, gap3, imageView, indicator, binditemSearchText, offline,
          offlineRecyclerView, viewPager, emptyLayout, magicIndicator, binding_noSearch, searchLayout, searchRecycler, watchEntry);
    }
    // getResourceName gives the package:type/entry form, e.g. package:id/icon for the case above,
    // and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
