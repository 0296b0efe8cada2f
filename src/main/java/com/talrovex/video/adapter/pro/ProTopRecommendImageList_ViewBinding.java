/*
 * Links ProTopRecommendImageList's report image, title, general price and pro price fields to
 * views found by id in a source view, and clears them on unbind. The constructor requires each
 * view to exist and to have the expected class, or it throws. createViews creates one such binding
 * per recommendation cell, so the fields always refer to the most recently bound cell.
 */
package com.talrovex.video.adapter.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class ProTopRecommendImageList_ViewBinding implements Unbinder {
  private ProTopRecommendImageList target;

  @UiThread
  public ProTopRecommendImageList_ViewBinding(ProTopRecommendImageList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if report_image is missing or is not an ImageView, and the
    // message names the field.
    target.mReportImage = Utils.findRequiredViewAsType(source, R.id.report_image, "field 'mReportImage'", ImageView.class);
    target.mReportTitle = Utils.findRequiredViewAsType(source, R.id.report_title, "field 'mReportTitle'", TextView.class);
    target.mGeneralPrice = Utils.findRequiredViewAsType(source, R.id.general_price, "field 'mGeneralPrice'", TextView.class);
    target.mProPrice = Utils.findRequiredViewAsType(source, R.id.pro_price, "field 'mProPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProTopRecommendImageList target = this.target;
    // unbind works once; later calls throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportImage = null;
    target.mReportTitle = null;
    target.mGeneralPrice = null;
    target.mProPrice = null;
  }
}
