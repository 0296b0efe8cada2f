package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.huawei.hms.R;

/**
 * Binds the six required children of a layout whose root is a ConstraintLayout. Every field is
 * non-null once bind returns.
 */
public final class LayoutBottomBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView lineView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPriceUnit;

  private LayoutBottomBuyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull LinearLayout layout, @NonNull ImageView lineView, @NonNull TextView secondText,
      @NonNull TextView textViewPrice, @NonNull TextView textViewPriceUnit) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.layout = layout;
    this.lineView = lineView;
    this.secondText = secondText;
    this.textViewPrice = textViewPrice;
    this.textViewPriceUnit = textViewPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = 2131362061;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362062;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView lineView = (ImageView) rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = 2131362967;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131363027;
      TextView textViewPrice = (TextView) rootView.findViewById(id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = 2131363225;
      TextView textViewPriceUnit = (TextView) rootView.findViewById(id);
      if (textViewPriceUnit == null) {
        break missingId;
      }

      // This cast runs only after all children are found. It throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutBottomBuyBinding((ConstraintLayout) rootView, firstText, layout, lineView,
          secondText, textViewPrice, textViewPriceUnit);
    }
    // id still holds the failed lookup's id. getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
