/*
 * Fills the product row holder's seven view fields from the row layout by resource id when the
 * holder is built, and unbind() clears them afterwards. Because the lookups run in the
 * constructor, the adapter's onBindViewHolder can use every field as soon as the holder exists.
 * The binding can be released only once.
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

public class ProProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProProductAdapter.ViewHolder target;

  @UiThread
  public ProProductAdapter$ViewHolder_ViewBinding(ProProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Ids such as avatar, title and time are also used by other row layouts here. Each lookup
    // searches only within this row's source view, so the shared names do not clash.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.list_item_product_description, "field 'description'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.financingIntention = Utils.findRequiredViewAsType(source, R.id.list_item_product_financingIntention, "field 'financingIntention'", TextView.class);
    target.hotNumber = Utils.findRequiredViewAsType(source, R.id.list_item_product_like, "field 'hotNumber'", TextView.class);
    target.proCrown = Utils.findRequiredViewAsType(source, R.id.list_item_product_proCrown, "field 'proCrown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws.
    this.target = null;

    target.avatar = null;
    target.title = null;
    target.description = null;
    target.time = null;
    target.financingIntention = null;
    target.hotNumber = null;
    target.proCrown = null;
  }
}
