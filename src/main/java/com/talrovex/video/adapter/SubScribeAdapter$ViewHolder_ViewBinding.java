/*
 * Binds and unbinds the views of a SubScribeAdapter row holder. The constructor looks up each view
 * by id in the row and assigns it to the matching holder field; ButterKnife throws if a required
 * view is missing or has the wrong type. unbind clears those fields so the holder no longer refers
 * to the row's views.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class SubScribeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubScribeAdapter.ViewHolder target;

  @UiThread
  public SubScribeAdapter$ViewHolder_ViewBinding(SubScribeAdapter.ViewHolder target, View source) {
    // The target is kept so unbind can later clear the same holder's fields.
    this.target = target;

    target.subscriptionIcon = Utils.findRequiredViewAsType(source, R.id.iv_subscription_icon, "field 'subscriptionIcon'", ImageView.class);
    target.subscriptionText = Utils.findRequiredViewAsType(source, R.id.tv_subscription_text, "field 'subscriptionText'", TextView.class);
    target.subscription = Utils.findRequiredViewAsType(source, R.id.tv_subscription, "field 'subscription'", TextView.class);
    target.subscriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscription_title, "field 'subscriptionTitle'", TextView.class);
    // line is taken as a plain View with no type check, since the adapter only toggles its
    // visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubScribeAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a binding can be unbound only once and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscriptionIcon = null;
    target.subscriptionText = null;
    target.subscription = null;
    target.subscriptionTitle = null;
    target.line = null;
  }
}
