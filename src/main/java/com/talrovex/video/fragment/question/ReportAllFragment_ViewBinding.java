/*
 * Binds ReportAllFragment to its layout. The constructor fills mTitle, mSwipRefreshLayout and
 * mRecyclerView from required views and routes clicks on the back view to target.back(). unbind()
 * nulls those fields and removes the click listener. It throws if called again, because the first
 * call clears target.
 */
package com.talrovex.video.fragment.question;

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

public class ReportAllFragment_ViewBinding implements Unbinder {
  private ReportAllFragment target;

  private View backView;

  @UiThread
  public ReportAllFragment_ViewBinding(final ReportAllFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipRefreshLayout'", SwipeRefreshLayout.class);
    // Each lookup fails if the view is missing or of the wrong class, so the bound layout must
    // provide all three ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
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
    ReportAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipRefreshLayout = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
