/*
 * Fills HotIndustryFragment's four view fields by finding each by id in the inflated layout and
 * casting it, and nulls them on unbind. A second unbind throws because target is already null.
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

public class HotIndustryFragment_ViewBinding implements Unbinder {
  private HotIndustryFragment target;

  @UiThread
  public HotIndustryFragment_ViewBinding(HotIndustryFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the view is missing or has a different type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotIndustryFragment target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references into the released view tree.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBack = null;
    target.mTitle = null;
  }
}
