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

/**
 * Binding for the search screen, rooted at a HideSoftConstraintLayout. Every public field is
 * non-null once bind returns.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final HideSoftConstraintLayout rootLayout;

  @NonNull
  public final TextView historyTitleText;

  @NonNull
  public final TagLayout historyTagLayout;

  @NonNull
  public final TextView hotTitleText;

  @NonNull
  public final ClearEditText searchEditText;

  @NonNull
  public final ScrollView resultScrollView;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final RelativeLayout searchBarLayout;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TagLayout hotTagLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ViewPager resultPager;

  /**
   * Callers never construct this directly. Only bind does, after every lookup below has succeeded.
   */
  private FragmentSearchBinding(@NonNull HideSoftConstraintLayout rootLayout,
      @NonNull TextView historyTitleText, @NonNull TagLayout historyTagLayout,
      @NonNull TextView hotTitleText, @NonNull ClearEditText searchEditText,
      @NonNull ScrollView resultScrollView, @NonNull MagicIndicator tabIndicator,
      @NonNull TextView count, @NonNull RelativeLayout searchBarLayout,
      @NonNull ImageView clearIcon, @NonNull TagLayout hotTagLayout,
      @NonNull LinearLayout emptyLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchContent,
      @NonNull ViewPager resultPager) {
    this.rootLayout = rootLayout;
    this.historyTitleText = historyTitleText;
    this.historyTagLayout = historyTagLayout;
    this.hotTitleText = hotTitleText;
    this.searchEditText = searchEditText;
    this.resultScrollView = resultScrollView;
    this.tabIndicator = tabIndicator;
    this.searchBarLayout = searchBarLayout;
    this.clearIcon = clearIcon;
    this.hotTagLayout = hotTagLayout;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.resultPager = resultPager;
  }

  @Override
  @NonNull
  public HideSoftConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   * Attaching after inflation keeps the returned binding rooted at the inflated view.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558653, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The ID is recorded before each lookup, so a break leaves it pointing at the missing view.
    // The order of the lookups decides which view is reported when several are absent.
    missingId: {
      id = 2131362413;
      TextView historyTitleText = rootView.findViewById(id);
      if (historyTitleText == null) {
        break missingId;
      }

      id = 2131362414;
      TagLayout historyTagLayout = rootView.findViewById(id);
      if (historyTagLayout == null) {
        break missingId;
      }

      id = 2131362593;
      TextView hotTitleText = rootView.findViewById(id);
      if (hotTitleText == null) {
        break missingId;
      }

      id = 2131362594;
      ClearEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = 2131362688;
      ScrollView resultScrollView = rootView.findViewById(id);
      if (resultScrollView == null) {
        break missingId;
      }

      id = 2131362805;
      MagicIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = 2131362907;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = 2131363193;
      RelativeLayout searchBarLayout = rootView.findViewById(id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = 2131363194;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131363195;
      TagLayout hotTagLayout = rootView.findViewById(id);
      if (hotTagLayout == null) {
        break missingId;
      }

      id = 2131363197;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131363199;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363200;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131363449;
      LinearLayout searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = 2131363547;
      ViewPager resultPager = rootView.findViewById(id);
      if (resultPager == null) {
        break missingId;
      }

      // rootView must be a HideSoftConstraintLayout. Otherwise this cast throws a
      // ClassCastException even though all lookups passed.
      return new FragmentSearchBinding((HideSoftConstraintLayout) rootView, historyTitleText,
          historyTagLayout, hotTitleText, searchEditText, resultScrollView, tabIndicator, count,
          searchBarLayout, clearIcon, hotTagLayout, emptyLayout, contentLayout, searchIcon,
          searchContent, resultPager);
    }
    // Using the resource name rather than the raw integer lets the failure message identify the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
