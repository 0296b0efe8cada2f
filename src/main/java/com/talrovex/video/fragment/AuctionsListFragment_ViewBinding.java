/*
 * Binds AuctionsListFragment's title, RecyclerView and swipe-refresh container by ID. Debounced
 * taps on the back view are routed to the fragment's back method. unbind clears those fields and
 * the listener, and it throws if called again.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuctionsListFragment_ViewBinding implements Unbinder {
  private AuctionsListFragment target;

  /**
   * Kept because the back view is bound only as a click target, not as a field, so unbind needs
   * this reference to remove the listener.
   */
  private View backView;

  @UiThread
  public AuctionsListFragment_ViewBinding(final AuctionsListFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The description names only the method because no field holds this view. A missing back view
    // throws here during binding.
    View view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerview = null;
    target.swipeRefresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
