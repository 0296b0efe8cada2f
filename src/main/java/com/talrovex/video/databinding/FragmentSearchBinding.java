/*
 * Binds the fragment_search layout, whose root is a HideSoftConstraintLayout, to typed fields for
 * its search box, hot-search and history tag lists, indicator and pager. inflate builds the view
 * tree and passes its root to bind. bind looks up each required ID in a fixed order and then calls
 * the private constructor. A missing ID stops the lookups and throws a NullPointerException naming
 * it, so a binding is returned only when all required views exist.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.stock.market.widget.HideSoftConstraintLayout;
import com.talrovex.video.widget.ClearEditText;
import com.talrovex.video.widget.TagLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.talrovex.video.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot as the HideSoftConstraintLayout that bind
   * received.
   */
  @NonNull
  private final HideSoftConstraintLayout rootLayout;

  @NonNull
  public final TextView hotSearchLabel;

  @NonNull
  public final TagLayout hotSearchLayout;

  /**
   * Bound to the view with ID id_search_cancel, which is a TextView here.
   */
  @NonNull
  public final TextView clearIcon;

  @NonNull
  public final ClearEditText idSearchEdit;

  @NonNull
  public final ScrollView initLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout searchHistoryBar;

  /**
   * Bound to the view with ID search_history_clear, an ImageView.
   */
  @NonNull
  public final ImageView hotTitleText;

  @NonNull
  public final TagLayout searchHistoryLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RelativeLayout searchNoResult;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order must match the call in bind positionally. Several parameters share the
   * TextView, ImageView, LinearLayout or RelativeLayout types, so a reordering would still compile
   * but would wire the wrong views.
   */
  private FragmentSearchBinding(@NonNull HideSoftConstraintLayout rootLayout,
      @NonNull TextView hotSearchLabel, @NonNull TagLayout hotSearchLayout,
      @NonNull TextView clearIcon, @NonNull ClearEditText idSearchEdit,
      @NonNull ScrollView initLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView count, @NonNull RelativeLayout searchHistoryBar,
      @NonNull ImageView hotTitleText, @NonNull TagLayout searchHistoryLayout,
      @NonNull LinearLayout searchLayout, @NonNull RelativeLayout searchNoResult,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchContent,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.hotSearchLabel = hotSearchLabel;
    this.hotSearchLayout = hotSearchLayout;
    this.clearIcon = clearIcon;
    this.idSearchEdit = idSearchEdit;
    this.initLayout = initLayout;
    this.magicIndicator = magicIndicator;
    this.searchHistoryBar = searchHistoryBar;
    this.hotTitleText = hotTitleText;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchLayout = searchLayout;
    this.searchNoResult = searchNoResult;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public HideSoftConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout parameters from parent while
    // returning the root itself. A true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Only a break leaves this block without returning, and id then holds the ID of the failed
    // lookup.
    missingId: {
      id = R.id.hot_search_label;
      TextView hotSearchLabel = rootView.findViewById(id);
      if (hotSearchLabel == null) {
        break missingId;
      }

      id = R.id.hot_search_layout;
      TagLayout hotSearchLayout = rootView.findViewById(id);
      if (hotSearchLayout == null) {
        break missingId;
      }

      id = R.id.id_search_cancel;
      TextView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.id_search_edit;
      ClearEditText idSearchEdit = rootView.findViewById(id);
      if (idSearchEdit == null) {
        break missingId;
      }

      id = R.id.init_layout;
      ScrollView initLayout = rootView.findViewById(id);
      if (initLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.no_result_text;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.search_history_bar;
      RelativeLayout searchHistoryBar = rootView.findViewById(id);
      if (searchHistoryBar == null) {
        break missingId;
      }

      id = R.id.search_history_clear;
      ImageView hotTitleText = rootView.findViewById(id);
      if (hotTitleText == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      TagLayout searchHistoryLayout = rootView.findViewById(id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_no_result;
      RelativeLayout searchNoResult = rootView.findViewById(id);
      if (searchNoResult == null) {
        break missingId;
      }

      id = R.id.search_no_result_image;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      // The ID top_bar is looked up as a LinearLayout. A view of another class with that ID would
      // fail at this assignment with ClassCastException, not at the null check.
      id = R.id.top_bar;
      LinearLayout searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a HideSoftConstraintLayout; a root of another type
      // throws ClassCastException here.
      return new FragmentSearchBinding((HideSoftConstraintLayout) rootView, hotSearchLabel,
          hotSearchLayout, clearIcon, idSearchEdit, initLayout, magicIndicator, count,
          searchHistoryBar, hotTitleText, searchHistoryLayout, searchLayout, searchNoResult, searchIcon,
          searchContent, viewPager);
    }
    // For example, with view_pager absent, every earlier lookup passes, id ends as
    // R.id.view_pager, and the message ends with :id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
