/*
 * Binds MyArticleFragment's title, tab bar and pager fields from its inflated layout and routes
 * clicks on the back view to its back method. unbind nulls the fields and removes that click
 * listener.
 */
package com.talrovex.video.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.library.SlidingTabLayout;

public class MyArticleFragment_ViewBinding implements Unbinder {
  private MyArticleFragment target;

  private View backView;

  @UiThread
  public MyArticleFragment_ViewBinding(final MyArticleFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The back view is kept in a field only so that unbind can detach its listener; the quoted
    // text names the bound method in the lookup's error.
    backView = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // ButterKnife's debouncing listener ignores a quick second click, so back runs once per burst
    // of taps.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyArticleFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // anonymous class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
