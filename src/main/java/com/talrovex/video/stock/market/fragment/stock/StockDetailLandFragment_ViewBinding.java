/*
 * Binds StockDetailLandFragment's tabLayout and viewPager from the layout root by their ids, and
 * unbind nulls both fields and the fragment reference. Each lookup throws if its id is missing or
 * the view has another type. unbind is single-use and throws IllegalStateException once the
 * bindings are cleared.
 */
package com.talrovex.video.stock.market.fragment.stock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrovex.video.R;
import com.talrovex.video.stock.widget.NoTouchScrollViewpager;

public class StockDetailLandFragment_ViewBinding implements Unbinder {
  private StockDetailLandFragment target;

  @UiThread
  public StockDetailLandFragment_ViewBinding(StockDetailLandFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoTouchScrollViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailLandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
