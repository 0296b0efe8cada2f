/*
 * Binds HotInvestorFragment's four view fields from the inflated layout and clears them again on
 * unbind. Each lookup fails if the id is missing or the view has the wrong type.
 */
package com.talrovex.video.fragment.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class HotInvestorFragment_ViewBinding implements Unbinder {
  private HotInvestorFragment target;

  @UiThread
  public HotInvestorFragment_ViewBinding(HotInvestorFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotInvestorFragment target = this.target;
    // Unbinding is one-shot: a second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so the binding no longer holds the fragment, and its view fields
    // are then nulled.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBack = null;
    target.mTitle = null;
  }
}
