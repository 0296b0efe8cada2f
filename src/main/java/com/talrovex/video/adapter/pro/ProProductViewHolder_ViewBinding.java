/*
 * Links a ProProductViewHolder's title, nested list and see-more views to views found by id in the
 * item view, and clears those links again on unbind. The constructor uses findRequiredViewAsType,
 * which throws if an id is absent or the view has the wrong class; the message names the field.
 * unbind may run once, and a second call throws IllegalStateException.
 */
package com.talrovex.video.adapter.pro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProProductViewHolder_ViewBinding implements Unbinder {
  private ProProductViewHolder target;

  @UiThread
  public ProProductViewHolder_ViewBinding(ProProductViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'seeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProProductViewHolder target = this.target;
    // Guards against a second unbind; target is nulled before the fields so the guard holds even
    // if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.seeMore = null;
  }
}
