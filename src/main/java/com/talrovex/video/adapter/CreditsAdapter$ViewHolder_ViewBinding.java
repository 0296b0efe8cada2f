/*
 * Connects the seven views of a credit entry row to the fields of CreditsAdapter.ViewHolder and
 * later releases them. The constructor fills each field from the view with the matching id under
 * source, and unbind nulls all seven again. A binding can be released only once; after that,
 * target is null and a further unbind throws.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class CreditsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and tells the first unbind apart from a repeated
   * one.
   */
  private CreditsAdapter.ViewHolder target;

  @UiThread
  public CreditsAdapter$ViewHolder_ViewBinding(CreditsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class;
    // date_line must be a RelativeLayout.
    target.creditDetail = Utils.findRequiredViewAsType(source, R.id.credit_detail, "field 'creditDetail'", TextView.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", TextView.class);
    target.dateLine = Utils.findRequiredViewAsType(source, R.id.date_line, "field 'dateLine'", RelativeLayout.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.actionText = Utils.findRequiredViewAsType(source, R.id.action_text, "field 'actionText'", TextView.class);
    target.wealthNum = Utils.findRequiredViewAsType(source, R.id.wealth_num, "field 'wealthNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsAdapter.ViewHolder target = this.target;
    // target is nulled first, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditDetail = null;
    target.divider = null;
    target.dateLine = null;
    target.dateTime = null;
    target.dateText = null;
    target.actionText = null;
    target.wealthNum = null;
  }
}
