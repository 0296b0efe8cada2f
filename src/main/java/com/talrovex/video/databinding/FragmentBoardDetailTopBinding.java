/*
 * Binds the views of the board detail header: a LinearLayout holding an ExpandableTextView, two
 * RubikRegularTextView views, up, flat and down text views, two ThreeProgressBar views and a
 * MagicIndicator. Only bind is provided, and it takes an already-inflated root.
 * FragmentBoardDetailBinding.bind supplies that root from its top_layout include. bind resolves
 * nine children in a fixed order and throws a NullPointerException naming the first missing ID.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.talrovex.video.R;
import androidx.viewbinding.ViewBinding;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.talrovex.video.stock.market.widget.RubikRegularTextView;
import com.talrovex.video.stock.market.widget.ThreeProgressBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBoardDetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final TextView down;

  @NonNull
  public final TextView flat;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RubikRegularTextView percent;

  @NonNull
  public final RubikRegularTextView price;

  @NonNull
  public final ThreeProgressBar progressbar;

  @NonNull
  public final TextView up;

  /**
   * A second ThreeProgressBar, separate from progressbar, found under the ratio_bar ID.
   */
  @NonNull
  public final ThreeProgressBar ratioBar;

  private FragmentBoardDetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView description, @NonNull TextView down,
      @NonNull TextView flat, @NonNull MagicIndicator magicIndicator,
      @NonNull RubikRegularTextView percent, @NonNull RubikRegularTextView price,
      @NonNull ThreeProgressBar progressbar, @NonNull TextView up,
      @NonNull ThreeProgressBar ratioBar) {
    this.rootView = rootView;
    this.description = description;
    this.down = down;
    this.flat = flat;
    this.magicIndicator = magicIndicator;
    this.percent = percent;
    this.price = price;
    this.progressbar = progressbar;
    this.up = up;
    this.ratioBar = ratioBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The rootView passed here is the include's root, found by the parent binding. Lookups therefore
   * search only the header subtree, not the whole fragment.
   */
  @NonNull
  public static FragmentBoardDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description;
      ExpandableTextView description = (ExpandableTextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.down;
      TextView down = (TextView) rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      id = R.id.flat;
      TextView flat = (TextView) rootView.findViewById(id);
      if (flat == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.percent;
      RubikRegularTextView percent = (RubikRegularTextView) rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.price;
      RubikRegularTextView price = (RubikRegularTextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ThreeProgressBar progressbar = (ThreeProgressBar) rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.up;
      TextView up = (TextView) rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      id = R.id.ratio_bar;
      // No explicit cast is written because the generic findViewById infers ThreeProgressBar from
      // the assignment. A view of another type under this ID still throws ClassCastException.
      ThreeProgressBar ratioBar = rootView.findViewById(id);
      if (ratioBar == null) {
        break missingId;
      }

      // The include root must be a LinearLayout for this cast to succeed.
      return new FragmentBoardDetailTopBinding((LinearLayout) rootView, description, down,
          flat, magicIndicator, percent, price, progressbar, up, ratioBar);
    }
    // Example: if ratio_bar is absent, the eight earlier lookups succeed and id holds
    // R.id.ratio_bar. The exception thrown here also propagates out of the parent binding's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
