/*
 * Connects the views of an IdentityAndInterestFragment layout to its fields and sends clicks and
 * page changes to its methods. The constructor looks up each view by id, casts it to the field's
 * type, and attaches debounced click listeners to jump and back. It also adds a page-change
 * listener to the pager. The views that carry listeners, and the pager listener itself, are kept
 * in fields so that unbind can detach exactly what was attached. Unbind can run only once per
 * instance; a second call throws.
 */
package com.talrovex.video.fragment.identityandinterest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.NoScrollViewPager;

public final class IdentityAndInterestFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. It stays set until unbind, and null marks the
   * bindings as cleared.
   */
  private IdentityAndInterestFragment target;

  private View jumpView;

  private View backView;

  private View viewPagerView;

  /**
   * The same listener instance is kept so that unbind can pass it to removeOnPageChangeListener; a
   * new instance would not match.
   */
  private ViewPager.OnPageChangeListener viewOnPageChangeListener;

  @UiThread
  public IdentityAndInterestFragment_ViewBinding(final IdentityAndInterestFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout, and the quoted description
    // goes into the error message.
    view = Utils.findRequiredView(source, R.id.jump, "field 'jump' and method 'clickJump'");
    target.jump = Utils.castView(view, R.id.jump, "field 'jump'", TextView.class);
    jumpView = view;
    // The debouncing listener drops rapid repeat taps, so clickJump does not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickJump();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'clickBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    target.pageNum = Utils.findRequiredViewAsType(source, R.id.page_number, "field 'pageNum'", TextView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.pageDescription = Utils.findRequiredViewAsType(source, R.id.page_description, "field 'pageDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewPager' and method 'pageSelected'");
    target.viewPager = Utils.castView(view, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    viewPagerView = view;
    // Only onPageSelected is forwarded, passing the new page index to pageSelected; the scroll
    // callbacks are deliberately empty.
    viewOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int index) {
        target.pageSelected(index);
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewOnPageChangeListener);
  }

  @Override
  public void unbind() {
    IdentityAndInterestFragment target = this.target;
    // This guard makes a second unbind fail loudly instead of hitting null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jump = null;
    target.back = null;
    target.pageNum = null;
    target.pageTitle = null;
    target.pageDescription = null;
    target.viewPager = null;

    // The anonymous listeners capture the fragment, so detaching them keeps the views from holding
    // the fragment after unbind.
    jumpView.setOnClickListener(null);
    jumpView = null;
    backView.setOnClickListener(null);
    backView = null;
    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewOnPageChangeListener);
    viewOnPageChangeListener = null;
    viewPagerView = null;
  }
}
