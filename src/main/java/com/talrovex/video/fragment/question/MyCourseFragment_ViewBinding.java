/*
 * Finds the title bar, title, tab strip, pager and divider views in a MyCourseFragment layout and
 * stores them in the fragment's fields, and routes taps on the back view to the fragment's back
 * method; unbind undoes both. The constructor needs the inflated root view on the UI thread, and
 * unbind works once only, because it clears the target and a second call throws.
 */
package com.talrovex.video.fragment.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.widget.library.PageStripViewPager;
import com.talrovex.video.widget.library.SlidingTabLayout;

public class MyCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private MyCourseFragment target;

  /**
   * Kept so unbind can take the click listener off this same view.
   */
  private View viewBack;

  @UiThread
  public MyCourseFragment_ViewBinding(final MyCourseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is absent or the view has
    // another type, so the layout must hold all five views plus the back view.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", ConstraintLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.page_strip_viewpager, "field 'mViewPager'", PageStripViewPager.class);
    target.mTitleBarLine = Utils.findRequiredViewAsType(source, R.id.title_bar_line, "field 'mTitleBarLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    // The debouncing listener filters taps that arrive in quick succession before they reach
    // back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTitleBarLine = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
