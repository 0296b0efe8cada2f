/*
 * Wires the five views of a FirstTopRecommendAdapter.ViewHolder: the constructor looks each one up
 * in the row view by id and stores it in the holder's matching field, and unbind clears those
 * fields again. unbind may run only once per binding; a second call throws because target has
 * already been set to null.
 */
package com.talrovex.video.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class FirstTopRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FirstTopRecommendAdapter.ViewHolder target;

  @UiThread
  public FirstTopRecommendAdapter$ViewHolder_ViewBinding(FirstTopRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so an id missing from the row layout makes ButterKnife fail with an
    // error naming the quoted field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playIcon'", ImageView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.item_duration, "field 'duration'", TextView.class);
  }

  /**
   * 释放来自View的ButterKnife引用。
   **/
  @Override
  @CallSuper
  public void unbind() {
    FirstTopRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mask = null;
    target.title = null;
    target.playIcon = null;
    target.duration = null;
  }
}
