/*
 * Finds the banner DecoratorViewPager under id_viewpager in source and stores it in a
 * TopViewHolder, then clears it in unbind. unbind works once; after target is nulled, a second
 * call throws.
 */
package com.talrovex.video.adapter.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.widget.DecoratorViewPager;
import com.talrovex.video.R;

public class FindAdapter2$TopViewHolder_ViewBinding implements Unbinder {
  private FindAdapter2.TopViewHolder target;

  @UiThread
  public FindAdapter2$TopViewHolder_ViewBinding(FindAdapter2.TopViewHolder target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'mViewPager'", DecoratorViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdapter2.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mViewPager = null;
  }
}
