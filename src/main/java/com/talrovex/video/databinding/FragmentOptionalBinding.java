/*
 * Binds the views of the fragment_optional layout, rooted at a ConstraintLayout, to typed fields
 * for a screen with several RecyclerViews and a SwipeRefreshLayout. inflate creates the view tree
 * and passes it to bind. bind looks up each required id in a fixed order, stops at the first one
 * that is absent and throws a NullPointerException naming it. When every view is found, the
 * private constructor stores fourteen of them; the other five must exist but are kept in no field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.ShadowLayout2;
import com.talrovex.video.widget.ShadowTopHalfRoundLinearLayout;
import com.talrovex.video.R;

public final class FragmentOptionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout optionalStockLayout;

  @NonNull
  public final ShadowTopHalfRoundLinearLayout optionalStockNewsLayout;

  /**
   * Filled from the view with id change, not from an id named title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final View hotStockBottomLine;

  @NonNull
  public final ShadowLayout2 hotStockLayout;

  @NonNull
  public final RecyclerView hotStockRecycler;

  @NonNull
  public final View hotStockTopLine;

  @NonNull
  public final TextView noInterestedAndAdd;

  /**
   * Filled from the view with id one_click_add.
   */
  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView optionalStock;

  @NonNull
  public final RecyclerView optionalStockMini;

  @NonNull
  public final RecyclerView optionalStockNews;

  @NonNull
  public final ImageView optionalStockNewsTriangle;

  /**
   * A SwipeRefreshLayout found by the optional_swipe id inside the root, not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout optionalSwipe;

  /**
   * Takes the hot_stock_title, name_and_code, newest_price, recycler_view_header and
   * up_and_down_range views as rating, ratingCount, status, locked and lockedText, but assigns
   * none of them to a field.
   */
  private FragmentOptionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull View hotStockBottomLine, @NonNull ShadowLayout2 hotStockLayout,
      @NonNull RecyclerView hotStockRecycler, @NonNull TextView rating, @NonNull View hotStockTopLine,
      @NonNull TextView ratingCount, @NonNull TextView status, @NonNull TextView noInterestedAndAdd,
      @NonNull TextView hint, @NonNull RecyclerView optionalStock,
      @NonNull CoordinatorLayout optionalStockLayout, @NonNull RecyclerView optionalStockMini,
      @NonNull RecyclerView optionalStockNews, @NonNull ShadowTopHalfRoundLinearLayout optionalStockNewsLayout,
      @NonNull ImageView optionalStockNewsTriangle, @NonNull SwipeRefreshLayout optionalSwipe,
      @NonNull RelativeLayout locked, @NonNull TextView lockedText) {
    this.rootView = rootView;
    this.optionalStockLayout = optionalStockLayout;
    this.optionalStockNewsLayout = optionalStockNewsLayout;
    this.title = title;
    this.hotStockBottomLine = hotStockBottomLine;
    this.hotStockLayout = hotStockLayout;
    this.hotStockRecycler = hotStockRecycler;
    this.hotStockTopLine = hotStockTopLine;
    this.noInterestedAndAdd = noInterestedAndAdd;
    this.hint = hint;
    this.optionalStock = optionalStock;
    this.optionalStockMini = optionalStockMini;
    this.optionalStockNews = optionalStockNews;
    this.optionalStockNewsTriangle = optionalStockNewsTriangle;
    this.optionalSwipe = optionalSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without attaching the view. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each null lookup breaks out of this block with id still holding the id it searched for, so
    // the exception reports the first absent view in this order. If optional_stock and
    // optional_swipe were both missing, optional_stock would be named.
    missingId: {
      id = R.id.change;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.hot_stock_bottom_line;
      View hotStockBottomLine = rootView.findViewById(id);
      if (hotStockBottomLine == null) {
        break missingId;
      }

      id = R.id.hot_stock_layout;
      ShadowLayout2 hotStockLayout = rootView.findViewById(id);
      if (hotStockLayout == null) {
        break missingId;
      }

      id = R.id.hot_stock_recycler;
      RecyclerView hotStockRecycler = rootView.findViewById(id);
      if (hotStockRecycler == null) {
        break missingId;
      }

      // Found by the hot_stock_title id but held as rating. Like the other views without a field,
      // it must still be present for bind to return.
      id = R.id.hot_stock_title;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.hot_stock_top_line;
      View hotStockTopLine = rootView.findViewById(id);
      if (hotStockTopLine == null) {
        break missingId;
      }

      id = R.id.name_and_code;
      TextView ratingCount = rootView.findViewById(id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.newest_price;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.no_interested_and_add;
      TextView noInterestedAndAdd = rootView.findViewById(id);
      if (noInterestedAndAdd == null) {
        break missingId;
      }

      id = R.id.one_click_add;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.optional_stock;
      RecyclerView optionalStock = rootView.findViewById(id);
      if (optionalStock == null) {
        break missingId;
      }

      id = R.id.optional_stock_layout;
      CoordinatorLayout optionalStockLayout = rootView.findViewById(id);
      if (optionalStockLayout == null) {
        break missingId;
      }

      id = R.id.optional_stock_mini;
      RecyclerView optionalStockMini = rootView.findViewById(id);
      if (optionalStockMini == null) {
        break missingId;
      }

      id = R.id.optional_stock_news;
      RecyclerView optionalStockNews = rootView.findViewById(id);
      if (optionalStockNews == null) {
        break missingId;
      }

      id = R.id.optional_stock_news_layout;
      ShadowTopHalfRoundLinearLayout optionalStockNewsLayout = rootView.findViewById(id);
      if (optionalStockNewsLayout == null) {
        break missingId;
      }

      id = R.id.optional_stock_news_triangle;
      ImageView optionalStockNewsTriangle = rootView.findViewById(id);
      if (optionalStockNewsTriangle == null) {
        break missingId;
      }

      id = R.id.optional_swipe;
      SwipeRefreshLayout optionalSwipe = rootView.findViewById(id);
      if (optionalSwipe == null) {
        break missingId;
      }

      // A RelativeLayout with the recycler_view_header id is required here and checked the same
      // way as the views that are kept in fields.
      id = R.id.recycler_view_header;
      RelativeLayout locked = rootView.findViewById(id);
      if (locked == null) {
        break missingId;
      }

      id = R.id.up_and_down_range;
      TextView lockedText = rootView.findViewById(id);
      if (lockedText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nineteen lookups succeed, so a root of
      // another type yields ClassCastException rather than a missing-id error.
      return new FragmentOptionalBinding((ConstraintLayout) rootView, title, hotStockBottomLine, hotStockLayout,
          hotStockRecycler, rating, hotStockTopLine, ratingCount, status, noInterestedAndAdd, hint, optionalStock, optionalStockLayout,
          optionalStockMini, optionalStockNews, optionalStockNewsLayout, optionalStockNewsTriangle, optionalSwipe, locked, lockedText);
    }
    // getResourceName converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
