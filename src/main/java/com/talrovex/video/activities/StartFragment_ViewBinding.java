/*
 * Connects StartFragment to the views of its layout. The constructor looks up each required view
 * by id, stores it in the fragment's field, and hooks the pager's page changes and the enter
 * button's clicks to the fragment's methods. unbind reverses this by nulling the fields and
 * removing both listeners, and it can run only once.
 */
package com.talrovex.video.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.widget.NoScrollViewPager;
import com.talrovex.video.widget.PageIndicator;
import com.talrovex.video.R;

public class StartFragment_ViewBinding implements Unbinder {
  private StartFragment target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener pageChangeListener;

  private View enterView;

  @UiThread
  public StartFragment_ViewBinding(final StartFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with a message naming the field and methods, when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.id_viewpager, "field 'mViewPager', method 'onPageSelected', and method 'onPageScrolled'");
    target.mViewPager = Utils.castView(view, R.id.id_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    // Kept so that unbind can detach the page listener later.
    viewPagerView = view;
    // Forwards scroll and selection events to the fragment; scroll-state changes are ignored.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        target.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PageIndicator.class);
    view = Utils.findRequiredView(source, R.id.enter, "field 'mEnter' and method 'enter'");
    target.mEnter = Utils.castView(view, R.id.enter, "field 'mEnter'", ImageView.class);
    enterView = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled, so a
    // double tap does not start enter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enter();
      }
    });
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartFragment target = this.target;
    // Because target is cleared first, any later unbind fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
    target.mEnter = null;
    target.mVersion = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
