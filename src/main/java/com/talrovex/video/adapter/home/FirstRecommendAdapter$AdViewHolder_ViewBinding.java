/*
 * Connects an ad view holder to its row view: the constructor looks up the banner ImageView by id
 * and stores it on the holder, and unbind drops that reference again.
 */
package com.talrovex.video.adapter.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class FirstRecommendAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private FirstRecommendAdapter.AdViewHolder target;

  @UiThread
  public FirstRecommendAdapter$AdViewHolder_ViewBinding(FirstRecommendAdapter.AdViewHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstRecommendAdapter.AdViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
