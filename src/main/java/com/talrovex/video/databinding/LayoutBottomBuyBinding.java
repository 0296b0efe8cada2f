/*
 * Binds a layout whose root is a ConstraintLayout to its required child views. bind looks up each
 * child by id under the root in a fixed order. It stops at the first id not found and throws with
 * that id's resource name; otherwise it hands the root and children to the private constructor.
 * The binding keeps final references to those views, and getRoot returns the root for callers of
 * the ViewBinding interface.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;

public final class LayoutBottomBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView share;

  @NonNull
  public final LinearLayout buyButtonLayout;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Only bind calls this, after every view was found. The parameter order must match the call in
   * bind, where the four TextView arguments could be swapped without a compile error.
   */
  private LayoutBottomBuyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buy,
      @NonNull LinearLayout buyLayout, @NonNull ImageView divider, @NonNull TextView originPrice,
      @NonNull TextView price, @NonNull TextView share,
      @NonNull LinearLayout buyButtonLayout,
      @NonNull LinearLayout priceLayout) {
    this.rootView = rootView;
    this.buy = buy;
    this.buyLayout = buyLayout;
    this.divider = divider;
    this.originPrice = originPrice;
    this.price = price;
    this.share = share;
    this.buyButtonLayout = buyButtonLayout;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be this layout's ConstraintLayout root. The root is cast only after all
   * children are found, so a wrong root type shows as ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public static LayoutBottomBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned just before each lookup so that after a break it still holds the id that
      // failed. For example, if buy and buy_layout are found but divider is not, the later ids are
      // never searched and the message names divider.
      id = R.id.buy;
      TextView buy = (TextView) rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.buy_layout;
      LinearLayout buyLayout = (LinearLayout) rootView.findViewById(id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = (ImageView) rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView originPrice = (TextView) rootView.findViewById(id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = (TextView) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.buy_button_layout;
      // The generic findViewById infers LinearLayout from the variable, so another view type under
      // this id fails with ClassCastException at the assignment, as the explicit casts do.
      LinearLayout buyButtonLayout = rootView.findViewById(id);
      if (buyButtonLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      return new LayoutBottomBuyBinding((ConstraintLayout) rootView, buy, buyLayout, divider,
          originPrice, price, share, buyButtonLayout, priceLayout);
    }
    // getResourceName turns the saved numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
