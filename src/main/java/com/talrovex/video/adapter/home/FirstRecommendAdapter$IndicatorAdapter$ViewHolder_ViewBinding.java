/*
 * Fills and clears the image field of the indicator row holder: the constructor finds the view by
 * id in the given source view, and unbind nulls it and the target.
 */
package com.talrovex.video.adapter.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class FirstRecommendAdapter$IndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FirstRecommendAdapter$IndicatorAdapter$ViewHolder target;

  @UiThread
  public FirstRecommendAdapter$IndicatorAdapter$ViewHolder_ViewBinding(
      FirstRecommendAdapter$IndicatorAdapter$ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'image' when the layout lacks this id or the view
    // there is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstRecommendAdapter$IndicatorAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
