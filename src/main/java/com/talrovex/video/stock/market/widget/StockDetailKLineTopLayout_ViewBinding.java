/*
 * Binds StockDetailKLineTopLayout's magicIndicator and viewPager from the layout root by their
 * ids, and unbind nulls both fields and the layout reference. Each lookup throws if its id is
 * missing or the view has another type. unbind is single-use and throws IllegalStateException once
 * the bindings are cleared.
 */
package com.talrovex.video.stock.market.widget;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class StockDetailKLineTopLayout_ViewBinding implements Unbinder {
  private StockDetailKLineTopLayout target;

  @UiThread
  public StockDetailKLineTopLayout_ViewBinding(StockDetailKLineTopLayout target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StockDetailKLineTopLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
