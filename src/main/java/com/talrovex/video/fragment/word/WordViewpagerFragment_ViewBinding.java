/*
 * Connects a WordViewpagerFragment to its layout. It looks up each required view by id in the
 * source view and assigns it to the fragment's fields. It forwards the pager's three page-change
 * callbacks and debounced back-button clicks to fragment methods. unbind reverses all of this and
 * may be called only once per binding.
 */
package com.talrovex.video.fragment.word;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.talrovex.video.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WordViewpagerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings have been cleared.
   */
  private WordViewpagerFragment target;

  private View viewPagerView;

  /**
   * The same listener instance is kept so that unbind can remove exactly the one added to the
   * pager.
   */
  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  private View backView;

  @UiThread
  public WordViewpagerFragment_ViewBinding(final WordViewpagerFragment target, View source) {
    this.target = target;

    // A missing view makes the lookup fail, and the quoted description names the field in that
    // error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLookAll = Utils.findRequiredViewAsType(source, R.id.look_all, "field 'mLookAll'", TextView.class);
    // One lookup serves the field and three callback methods, so the description lists all four
    // for the error message.
    View viewPagerView = Utils.findRequiredView(source, R.id.view_pager, "field 'mViewPager', method 'pageStateChanged', method 'pagerScroll', and method 'onPageSelected'");
    target.mViewPager = Utils.castView(viewPagerView, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    this.viewPagerView = viewPagerView;
    // Each callback passes its arguments to the fragment unchanged. For example, a scroll event
    // with position 2 and offset 0.5 reaches pagerScroll(2, 0.5f, pixels).
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
        target.pageStateChanged(state);
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        target.pagerScroll(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }
    };
    ((ViewPager) viewPagerView).addOnPageChangeListener(viewPagerOnPageChangeListener);
    target.mLikeBackground = Utils.findRequiredViewAsType(source, R.id.fl_like_background, "field 'mLikeBackground'", FrameLayout.class);
    target.mLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mLike'", ImageView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
    target.mLinkLayout = Utils.findRequiredViewAsType(source, R.id.link_layout, "field 'mLinkLayout'", LinearLayout.class);
    target.mLinkIcon = Utils.findRequiredViewAsType(source, R.id.link_icon, "field 'mLinkIcon'", ImageView.class);
    target.mLinkText = Utils.findRequiredViewAsType(source, R.id.link_text, "field 'mLinkText'", TextView.class);
    target.mNumUpvote = Utils.findRequiredViewAsType(source, R.id.num_upvote, "field 'mNumUpvote'", TextView.class);
    target.mLikeLayout = Utils.findRequiredViewAsType(source, R.id.rl_like_layout, "field 'mLikeLayout'", RelativeLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    backView = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // The debouncing listener filters out rapid repeated clicks, so back runs once per burst of
    // taps.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordViewpagerFragment target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLookAll = null;
    target.mViewPager = null;
    target.mLikeBackground = null;
    target.mLike = null;
    target.mShare = null;
    target.mLinkLayout = null;
    target.mLinkIcon = null;
    target.mLinkText = null;
    target.mNumUpvote = null;
    target.mLikeLayout = null;
    target.bottomBar = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
