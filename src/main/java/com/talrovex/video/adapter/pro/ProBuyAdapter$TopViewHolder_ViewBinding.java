/*
 * Looks up each of the header holder's view fields by resource id in the inflated header row,
 * typed as the plain views or shadow widgets the holder declares, and unbind() releases them. The
 * holder's updateLoginState depends on every field being filled here, so a layout that lacks any
 * of these ids fails when the holder is built rather than when it is bound.
 */
package com.talrovex.video.adapter.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.ShadowConstraintLayout;
import com.talrovex.video.widget.ShadowTextView2;

public class ProBuyAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private ProBuyAdapter.TopViewHolder target;

  @UiThread
  public ProBuyAdapter$TopViewHolder_ViewBinding(ProBuyAdapter.TopViewHolder target, View source) {
    this.target = target;

    // The requested class must match the view in the layout: the login layout and the login button
    // are looked up as their shadow widget types, not as generic views.
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.pro_home_top_loginLayout, "field 'loginLayout'", ShadowConstraintLayout.class);
    target.loginImmediate = Utils.findRequiredViewAsType(source, R.id.pro_home_top_loginText, "field 'loginImmediate'", ShadowTextView2.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.pro_home_avatar_userName, "field 'userName'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.pro_home_phoneNumber, "field 'phoneNumber'", TextView.class);
    target.unLoginDescription = Utils.findRequiredViewAsType(source, R.id.pro_home_loginText_top, "field 'unLoginDescription'", TextView.class);
    target.vipTimeEnd = Utils.findRequiredViewAsType(source, R.id.pro_home_vip_time_end, "field 'vipTimeEnd'", TextView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.pro_home_vip_icon, "field 'vipIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProBuyAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    this.target = null;

    target.loginLayout = null;
    target.loginImmediate = null;
    target.userName = null;
    target.avatar = null;
    target.phoneNumber = null;
    target.unLoginDescription = null;
    target.vipTimeEnd = null;
    target.vipIcon = null;
  }
}
