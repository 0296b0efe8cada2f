/*
 * Binds BookFragment's four view fields by id from the inflated layout and clears them again on
 * unbind. Each lookup throws if the id is absent or the view has another type. The constructor
 * sets target first, and unbind nulls it before clearing the fields, so a second unbind throws
 * instead of repeating the work.
 */
package com.talrovex.video.fragment.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.library.PageStripViewPager;
import com.talrovex.video.widget.library.SlidingTabLayout;

public class BookFragment_ViewBinding implements Unbinder {
  private BookFragment target;

  @UiThread
  public BookFragment_ViewBinding(BookFragment target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.live_viewpager, "field 'mViewPager'", PageStripViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookFragment target = this.target;
    // BookFragment avoids reaching this by nulling its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mViewPager = null;
    target.mSlidingTabLayout = null;
  }
}
