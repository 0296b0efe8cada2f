/*
 * Connects a SpecialViewHolder to its title and DecoratorViewPager inside source, and clears both
 * in unbind. A second unbind throws, because target is nulled before the fields are.
 */
package com.talrovex.video.adapter.find;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.widget.DecoratorViewPager;

public class FindAdapter2$SpecialViewHolder_ViewBinding implements Unbinder {
  private FindAdapter2.SpecialViewHolder target;

  @UiThread
  public FindAdapter2$SpecialViewHolder_ViewBinding(FindAdapter2.SpecialViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The pager must be a DecoratorViewPager under the viewpager id; any other class makes this
    // lookup throw.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", DecoratorViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdapter2.SpecialViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.title = null;
    target.mViewPager = null;
  }
}
