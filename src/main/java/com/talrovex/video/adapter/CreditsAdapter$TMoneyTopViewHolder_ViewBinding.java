/*
 * Connects the wealth header of CreditsAdapter to its holder: two text fields, plus click handlers
 * on the level-detail and charge views. Each handler calls the matching method on the holder. The
 * clicked views are kept in fields so that unbind can remove their listeners and drop every
 * reference it set up.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class CreditsAdapter$TMoneyTopViewHolder_ViewBinding implements Unbinder {
  private CreditsAdapter.TMoneyTopViewHolder target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View levelDetailView;

  private View creditChargeView;

  @UiThread
  public CreditsAdapter$TMoneyTopViewHolder_ViewBinding(final CreditsAdapter.TMoneyTopViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.wealthNow = Utils.findRequiredViewAsType(source, R.id.wealth_now, "field 'wealthNow'", TextView.class);
    target.levelNow = Utils.findRequiredViewAsType(source, R.id.level_now, "field 'levelNow'", TextView.class);
    // findRequiredView does not check the type, since only a click listener is set; it still
    // throws if the id is missing, naming the method.
    view = Utils.findRequiredView(source, R.id.look_level_detail, "method 'lookLevelDetail'");
    levelDetailView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so one tap cannot open the level
    // fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookLevelDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_charge, "method 'creditCharge'");
    creditChargeView = view;
    // The same debounced pattern as above, routing a tap to creditCharge on the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.creditCharge();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsAdapter.TMoneyTopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wealthNow = null;
    target.levelNow = null;

    // Removing the listeners releases the handlers' captured target, so the views no longer call
    // into a released holder.
    levelDetailView.setOnClickListener(null);
    levelDetailView = null;
    creditChargeView.setOnClickListener(null);
    creditChargeView = null;
  }
}
