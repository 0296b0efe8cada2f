/*
 * Binds the fragment_charge_money_2 layout over a ConstraintLayout root. The layout covers a
 * balance area, a charge text view with its bottom line, a RecyclerView, terms text and an
 * included title bar. inflate produces the tree, and bind resolves ten IDs in a fixed order,
 * wrapping title_bar in TitleBarBinding before constructing the binding. Six views plus the title
 * bar binding become public fields. The first absent ID stops bind with a NullPointerException
 * naming it.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talrovex.video.R;

public final class FragmentChargeMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View because bind performs no cast for balance_bg, so any view type is
   * accepted under that ID.
   */
  @NonNull
  public final View balanceBg;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView charge;

  @NonNull
  public final View chargeBottomLine;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView termDetails;

  @NonNull
  public final TitleBarBinding titleBar;

  private FragmentChargeMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull View balanceBg,
      @NonNull TextView firstText, @NonNull TextView balanceValue, @NonNull TextView charge,
      @NonNull View chargeBottomLine, @NonNull TextView secondText, @NonNull RecyclerView recyclerview,
      @NonNull TextView thirdText, @NonNull TextView termDetails, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.balanceBg = balanceBg;
    this.balanceValue = balanceValue;
    this.charge = charge;
    this.chargeBottomLine = chargeBottomLine;
    this.recyclerview = recyclerview;
    this.termDetails = termDetails;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_charge_money_2, so bind expects the IDs of that layout. The view is
    // attached after inflation only when requested, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_charge_money_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeMoneyBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.balance_bg;
      View balanceBg = rootView.findViewById(id);
      if (balanceBg == null) {
        break missingId;
      }

      // balance_label, charge_explain and service_terms must all be present for bind to return. A
      // failed lookup for any of them breaks out just like a failure for the exposed views.
      id = R.id.balance_label;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = (TextView) rootView.findViewById(id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.charge;
      TextView charge = (TextView) rootView.findViewById(id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.charge_bottom_line;
      View chargeBottomLine = rootView.findViewById(id);
      if (chargeBottomLine == null) {
        break missingId;
      }

      id = R.id.charge_explain;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.service_terms;
      TextView thirdText = (TextView) rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.term_details;
      TextView termDetails = (TextView) rootView.findViewById(id);
      if (termDetails == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The root must be a ConstraintLayout, or the cast throws ClassCastException. The three
      // label views are passed to the constructor alongside the exposed ones.
      return new FragmentChargeMoneyBinding((ConstraintLayout) rootView, balanceBg, firstText,
          balanceValue, charge, chargeBottomLine, secondText, recyclerview, thirdText, termDetails,
          binding_titleBar);
    }
    // Example: a layout lacking service_terms passes the first seven lookups and leaves id at
    // R.id.service_terms, so the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
