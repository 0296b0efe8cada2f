/*
 * Connects ClassFragment to its inflated layout for the life of one view: the constructor assigns
 * the fields and unbind clears them. The constructor stores target before any lookup, and unbind
 * drops that reference before clearing the fields. A second unbind therefore throws
 * IllegalStateException instead of clearing twice. Beside the title, back, pager and tab ids that
 * BookFragment's binding also uses, this binding requires a live_title view for mTitleBar.
 */
package com.talrovex.video.fragment.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.widget.library.PageStripViewPager;
import com.talrovex.video.widget.library.SlidingTabLayout;

/**
 * Fills ClassFragment's five view fields from source. Each lookup throws if the view is missing
 * or of another type.
 */
public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  @UiThread
  public ClassFragment_ViewBinding(ClassFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    // live_title must exist in fragment_book and be a ConstraintLayout; otherwise construction
    // throws and no field after mBack is set.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mTitleBar'", ConstraintLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.live_viewpager, "field 'mViewPager'", PageStripViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    // The first unbind nulled target, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the detached views be collected even while the fragment object is
    // still alive.
    target.mTitle = null;
    target.mBack = null;
    target.mTitleBar = null;
    target.mViewPager = null;
    target.mSlidingTabLayout = null;
  }
}
