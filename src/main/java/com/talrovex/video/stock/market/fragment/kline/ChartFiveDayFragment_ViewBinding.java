/*
 * Binds ChartFiveDayFragment's chart field to the FiveDayChart with id chart in the given layout
 * root, and unbind clears that field and the held fragment reference. The lookup throws if the id
 * is missing or the view has another type, and unbind can run only once.
 */
package com.talrovex.video.stock.market.fragment.kline;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.stockChart.FiveDayChart;
import com.talrovex.video.R;

public class ChartFiveDayFragment_ViewBinding implements Unbinder {
  private ChartFiveDayFragment target;

  @UiThread
  public ChartFiveDayFragment_ViewBinding(ChartFiveDayFragment target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", FiveDayChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartFiveDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
