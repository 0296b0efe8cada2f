/*
 * Binds ChartKLineFragment's combinedchart field to the KLineChart with id combinedchart in the
 * given layout root, and unbind clears that field and the held fragment reference. The lookup
 * throws if the id is missing or the view has another type, and unbind can run only once.
 */
package com.talrovex.video.stock.market.fragment.kline;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.stockChart.KLineChart;
import com.talrovex.video.R;

public class ChartKLineFragment_ViewBinding implements Unbinder {
  private ChartKLineFragment target;

  @UiThread
  public ChartKLineFragment_ViewBinding(ChartKLineFragment target, View source) {
    this.target = target;

    target.combinedchart = Utils.findRequiredViewAsType(source, R.id.combinedchart, "field 'combinedchart'", KLineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartKLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.combinedchart = null;
  }
}
