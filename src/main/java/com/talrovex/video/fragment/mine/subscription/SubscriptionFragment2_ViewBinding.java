/*
 * Binds the subscription fragment's title, tab layout and pager fields from the inflated view, and
 * routes the back view's clicks to back(). unbind undoes both and may run only once.
 */
package com.talrovex.video.fragment.mine.subscription;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.widget.NoScrollViewPager;
import com.talrovex.video.widget.library.SlidingTabLayout;

public class SubscriptionFragment2_ViewBinding implements Unbinder {
  private SubscriptionFragment2 target;

  private View viewBack;

  @UiThread
  public SubscriptionFragment2_ViewBinding(final SubscriptionFragment2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    // The back view's click is debounced.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // Kept so that unbind can detach the listener.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionFragment2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
