/*
 * Fills the title, nested list and seeMore views of a VerticalViewHolder by id from a row view and
 * nulls them on unbind. Only these three views are bound here; the holder's course adapter is
 * created by the holder itself after the bind.
 */
package com.talrovex.video.adapter.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class FirstRecommendAdapter$VerticalViewHolder_ViewBinding implements Unbinder {
  private FirstRecommendAdapter.VerticalViewHolder target;

  @UiThread
  public FirstRecommendAdapter$VerticalViewHolder_ViewBinding(FirstRecommendAdapter.VerticalViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The nested list is looked up as a RecyclerView; a layout with another view class under this
    // id makes the lookup throw IllegalStateException.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSeeMore = Utils.findRequiredViewAsType(source, R.id.seeMore, "field 'mSeeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstRecommendAdapter.VerticalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mSeeMore = null;
  }
}
