/*
 * Connects a SubScribeViewHolder to its title, horizontal list and see-more views, and also wires
 * taps on see-more to the holder's clickSeeMore. The see-more view is kept in seeMoreView so that
 * unbind can detach that click listener as well as null the holder's fields.
 */
package com.talrovex.video.adapter.find;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.widget.HorizontalRecyclerView;

public class FindAdapter2$SubScribeViewHolder_ViewBinding implements Unbinder {
  private FindAdapter2.SubScribeViewHolder target;

  private View seeMoreView;

  @UiThread
  public FindAdapter2$SubScribeViewHolder_ViewBinding(final FindAdapter2.SubScribeViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", HorizontalRecyclerView.class);
    // One lookup serves both the field and the click handler, so the description names both in any
    // error.
    view = Utils.findRequiredView(source, R.id.see_more, "field 'seeMore' and method 'clickSeeMore'");
    target.seeMore = Utils.castView(view, R.id.see_more, "field 'seeMore'", TextView.class);
    seeMoreView = view;
    // The debouncing listener drops a tap that follows another too quickly, so rapid taps do not
    // each open a fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSeeMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdapter2.SubScribeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.seeMore = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // outlive the unbind.
    seeMoreView.setOnClickListener(null);
    seeMoreView = null;
  }
}
