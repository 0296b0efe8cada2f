/*
 * Fills the title, inner-list and link fields of a SubscriptionGroupViewHolder with views found by
 * id under a source view, and nulls them again on unbind. A missing id or a view of the wrong type
 * fails at bind time.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class SubscriptionGroupViewHolder_ViewBinding implements Unbinder {
  private SubscriptionGroupViewHolder target;

  @UiThread
  public SubscriptionGroupViewHolder_ViewBinding(SubscriptionGroupViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'seeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionGroupViewHolder target = this.target;
    // unbind works only once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.seeMore = null;
  }
}
