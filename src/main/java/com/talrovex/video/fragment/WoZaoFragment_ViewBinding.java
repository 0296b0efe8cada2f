/*
 * Copies the swipe layout, list and title views from the inflated layout into the fields of
 * WoZaoFragment and sends clicks on the back view to its back method. The fragment has no field
 * for the back view, so this binding keeps it to clear its listener in unbind. unbind nulls the
 * fragment's fields and that listener, and throws if called a second time.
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

public class WoZaoFragment_ViewBinding implements Unbinder {
  private WoZaoFragment target;

  private View backView;

  @UiThread
  public WoZaoFragment_ViewBinding(final WoZaoFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Only a method is bound here, so no cast is needed; the view is kept in backView for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WoZaoFragment target = this.target;
    // Guards against a second unbind, which would otherwise touch the already cleared backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listview = null;
    target.title = null;

    // Removing the listener releases the anonymous class that captures the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
