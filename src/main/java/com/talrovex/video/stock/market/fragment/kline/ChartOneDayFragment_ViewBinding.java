/*
 * Binds ChartOneDayFragment's chart field to the OneDayChart with id chart in the given layout
 * root, and unbind clears that field and the held fragment reference. The lookup throws if the id
 * is missing or the view has another type, and unbind can run only once.
 */
package com.talrovex.video.stock.market.fragment.kline;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.stockChart.OneDayChart;
import com.talrovex.video.R;

public class ChartOneDayFragment_ViewBinding implements Unbinder {
  private ChartOneDayFragment target;

  @UiThread
  public ChartOneDayFragment_ViewBinding(ChartOneDayFragment target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", OneDayChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartOneDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
