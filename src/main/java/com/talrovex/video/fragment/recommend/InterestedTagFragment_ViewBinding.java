/*
 * Finds InterestedTagFragment's six views by id in the inflated layout and assigns them to the
 * fragment's fields, then clears those fields again in unbind. Each lookup requires the view to
 * exist with the given type, so a layout without one of these ids makes the constructor throw. The
 * constructor must run after inflation and before the fragment touches any of these fields.
 */
package com.talrovex.video.fragment.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class InterestedTagFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null to mark that the bindings are already
   * cleared.
   */
  private InterestedTagFragment target;

  @UiThread
  public InterestedTagFragment_ViewBinding(InterestedTagFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if the id is missing or the view has
    // a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoContentLinear = Utils.findRequiredViewAsType(source, R.id.noContentLinear, "field 'mNoContentLinear'", LinearLayout.class);
    target.mNoContentImg = Utils.findRequiredViewAsType(source, R.id.noContentImg, "field 'mNoContentImg'", ImageView.class);
    target.mNoContentText = Utils.findRequiredViewAsType(source, R.id.noContentText, "field 'mNoContentText'", TextView.class);
    target.mAddContentText = Utils.findRequiredViewAsType(source, R.id.addTalkText, "field 'mAddContentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestedTagFragment target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views once its view hierarchy is
    // gone. Any later use of these fields would then fail.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mNoContentLinear = null;
    target.mNoContentImg = null;
    target.mNoContentText = null;
    target.mAddContentText = null;
  }
}
