/*
 * Connects a WoZaoAdapter.TopViewHolder to the views of its header layout for ButterKnife. The
 * constructor looks up the banner pager, both filter layouts and both spinners by id and stores
 * them in the holder, and unbind clears those fields again. unbind forgets the holder before
 * nulling its fields, so it can run only once.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;
import com.talrovex.video.R;

public class WoZaoAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private WoZaoAdapter.TopViewHolder target;

  @UiThread
  public WoZaoAdapter$TopViewHolder_ViewBinding(WoZaoAdapter.TopViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view there is not of the given class. The
    // quoted field name is used only in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", LoopRecyclerViewPager.class);
    target.productFilterLayout = Utils.findRequiredViewAsType(source, R.id.product_filter_layout, "field 'productFilterLayout'", LinearLayout.class);
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sortLayout'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.spinnerSort = Utils.findRequiredViewAsType(source, R.id.spinner_sort, "field 'spinnerSort'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WoZaoAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.productFilterLayout = null;
    target.sortLayout = null;
    target.spinner = null;
    target.spinnerSort = null;
  }
}
