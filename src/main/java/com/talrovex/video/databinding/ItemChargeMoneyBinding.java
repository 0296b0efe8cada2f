/*
 * Wraps a charge row from a view the caller has already inflated, since bind is the only factory
 * here. bind looks up charge_amount, charge_unit and selected_status in that order and throws
 * NullPointerException naming the first one missing. The root must be a ConstraintLayout, and it
 * is stored twice, as rootView and as idLayout.
 */
package com.talrovex.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class ItemChargeMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chargeAmount;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout idLayout;

  @NonNull
  public final ImageView selectedStatus;

  private ItemChargeMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chargeAmount,
      @NonNull TextView secondText, @NonNull ConstraintLayout idLayout,
      @NonNull ImageView selectedStatus) {
    this.rootView = rootView;
    this.chargeAmount = chargeAmount;
    this.secondText = secondText;
    this.idLayout = idLayout;
    this.selectedStatus = selectedStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.charge_amount;
      TextView chargeAmount = (TextView) rootView.findViewById(id);
      if (chargeAmount == null) {
        break missingId;
      }

      // The secondText field is filled from the charge_unit id, not from an id of its own name.
      id = R.id.charge_unit;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // idLayout is the root view itself rather than a child lookup, so it needs no null check and
      // can never be the reported missing id.
      ConstraintLayout idLayout = (ConstraintLayout) rootView;

      id = R.id.selected_status;
      ImageView selectedStatus = (ImageView) rootView.findViewById(id);
      if (selectedStatus == null) {
        break missingId;
      }

      // Reached only when chargeAmount, secondText and icon were all found.
      return new ItemChargeMoneyBinding((ConstraintLayout) rootView, chargeAmount, secondText,
          idLayout, selectedStatus);
    }
    // id still holds the failing lookup here, for example R.id.selected_status when only that
    // image was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
