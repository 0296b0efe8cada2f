/*
 * Fills an ItemViewHolder's six view fields from a row by id and clears them again in unbind.
 * Typed lookups cast to ImageView or TextView, while the two dividers are taken as plain views.
 * After unbind the holder reference is gone, so this binder cannot be used again.
 */
package com.talrovex.video.adapter.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProTabAdapter2$ItemViewHolder_ViewBinding implements Unbinder {
  private ProTabAdapter2.ItemViewHolder target;

  @UiThread
  public ProTabAdapter2$ItemViewHolder_ViewBinding(ProTabAdapter2.ItemViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    // findRequiredView does no cast, which matches the plain View fields; a missing id still
    // throws, with the quoted field name in the message.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProTabAdapter2.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.description = null;
    target.more = null;
    target.divider = null;
    target.divider1 = null;
  }
}
