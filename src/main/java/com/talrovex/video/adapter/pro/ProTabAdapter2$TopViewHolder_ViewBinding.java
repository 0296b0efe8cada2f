/*
 * Binds the top banner holder's pager, dot row, avatar, buy button and description from its row,
 * and nulls them in unbind. The holder's constructor attaches click listeners right after this
 * runs, so every field must be found here or construction fails.
 */
package com.talrovex.video.adapter.pro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.widget.RoundImageView;
import com.talrovex.video.R;

public class ProTabAdapter2$TopViewHolder_ViewBinding implements Unbinder {
  private ProTabAdapter2.TopViewHolder target;

  @UiThread
  public ProTabAdapter2$TopViewHolder_ViewBinding(ProTabAdapter2.TopViewHolder target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIconLayout = Utils.findRequiredViewAsType(source, R.id.id_icon_layout, "field 'mIconLayout'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundImageView.class);
    target.buyPro = Utils.findRequiredViewAsType(source, R.id.buy_pro, "field 'buyPro'", TextView.class);
    // ItemViewHolder uses the same description id, but each lookup searches only this holder's own
    // row, so the two do not collide.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProTabAdapter2.TopViewHolder target = this.target;
    // Dropping the holder reference first is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIconLayout = null;
    target.avatar = null;
    target.buyPro = null;
    target.description = null;
  }
}
