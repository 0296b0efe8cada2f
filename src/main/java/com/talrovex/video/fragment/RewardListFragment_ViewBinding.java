/*
 * Wires RewardListFragment to its layout: it looks up the count label, the list and the refresh
 * layout, and routes clicks on the close view to close(). unbind nulls those fields and detaches
 * the listener. The target is cleared first, so a second call throws.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class RewardListFragment_ViewBinding implements Unbinder {
  private RewardListFragment target;

  /**
   * Kept after binding because close is a method binding, not a field, and unbind needs this
   * reference to remove its listener.
   */
  private View closeView;

  @UiThread
  public RewardListFragment_ViewBinding(final RewardListFragment target, View source) {
    this.target = target;

    View view;
    target.mNumberOfRewards = Utils.findRequiredViewAsType(source, R.id.number_of_rewards, "field 'mNumberOfRewards'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Throws if the layout has no close view. The description names the method bound to it.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    // The click goes through DebouncingOnClickListener, whose doClick forwards it to close().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberOfRewards = null;
    target.mRecyclerview = null;
    target.mSwipeRefreshLayout = null;

    // Detaching the listener stops it from holding the target after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
