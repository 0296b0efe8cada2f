/*
 * Gives typed access to the stock tab screen: a back button, a search icon, a header image, a tab
 * indicator and a pager. inflate creates the layout and hands its root to bind, and bind finds the
 * five children by id. If any of them is absent, bind throws a NullPointerException that names the
 * first missing id, so a caller never gets an instance with a null view field.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.talrovex.video.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentStockTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView stockSearch;

  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final ImageView headerImage;

  private FragmentStockTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MagicIndicator indicator, @NonNull ImageView stockSearch,
      @NonNull NoScrollViewPager viewpager,
      @NonNull ImageView headerImage) {
    this.rootView = rootView;
    this.back = back;
    this.indicator = indicator;
    this.stockSearch = stockSearch;
    this.viewpager = viewpager;
    this.headerImage = headerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; when attachToParent is true it is added to parent
    // afterwards, and bind gets the inflated root in both cases.
    View root = inflater.inflate(R.layout.fragment_stock_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockTabBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves the id of the first
    // view not found. If only viewpager is missing, back, indicator and stock_search succeed and
    // the message names viewpager.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.stock_search;
      ImageView stockSearch = rootView.findViewById(id);
      if (stockSearch == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentStockTabBinding((LinearLayout) rootView, back, indicator, stockSearch,
          viewpager, headerImage);
    }
    // Only reached by a break from the block above, since a full run returns before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
