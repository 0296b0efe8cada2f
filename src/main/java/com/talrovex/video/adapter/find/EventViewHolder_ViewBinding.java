/*
 * Connects an EventViewHolder to its row view: the constructor looks up the title, nested
 * RecyclerView and see-more views by id and stores them in the holder's fields, and unbind later
 * sets those fields back to null. Each lookup is required and checked against the expected view
 * class, so a missing or mistyped view fails when the binding is built.
 */
package com.talrovex.video.adapter.find;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class EventViewHolder_ViewBinding implements Unbinder {
  private EventViewHolder target;

  @UiThread
  public EventViewHolder_ViewBinding(EventViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'seeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.seeMore = null;
  }
}
