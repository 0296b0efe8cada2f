/*
 * Fills the carousel list and page-indicator fields of a TopViewHolder with views found by id
 * under a source view, and nulls them again on unbind. A missing id or a mismatched view type
 * fails at bind time.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.PageIndicator;

public class TopViewHolder_ViewBinding implements Unbinder {
  private TopViewHolder target;

  @UiThread
  public TopViewHolder_ViewBinding(TopViewHolder target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.first_page_place, "field 'mIndicator'", PageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIndicator = null;
  }
}
