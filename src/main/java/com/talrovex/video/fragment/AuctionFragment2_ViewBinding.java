/*
 * Connects an AuctionFragment2 to the views of its inflated layout. The constructor looks up each
 * required view by ID, casts it to the field's type and stores it on the fragment. It also wires
 * the right-hand title-bar image to the fragment's share method. unbind reverses this by nulling
 * every bound field and detaching the click listener, and it works only once per binding because
 * it clears the stored target. Both are marked to run on the UI thread, and overriding code is
 * expected to call unbind.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.ScrollChangeView;
import com.talrovex.video.widget.library.PageStripViewPager;
import com.talrovex.video.widget.library.SlidingTabLayout;

public class AuctionFragment2_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AuctionFragment2 target;

  /**
   * Kept so unbind can remove the share click listener after the fragment's own field has already
   * been cleared.
   */
  private View shareView;

  @UiThread
  public AuctionFragment2_ViewBinding(final AuctionFragment2 target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an exception naming the field when the ID is absent
    // from the layout or the view has another type. A layout change therefore fails here, during
    // binding, rather than as a later null pointer.
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.back, "field 'leftImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // Fetched once as a plain View because it serves both the rightImage field and the share click
    // target. The description string names both so the error message covers either use.
    view = Utils.findRequiredView(source, R.id.right_image, "field 'rightImage' and method 'share'");
    target.rightImage = Utils.castView(view, R.id.right_image, "field 'rightImage'", ImageView.class);
    shareView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a fast
    // double tap calls share only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.idRightText = Utils.findRequiredViewAsType(source, R.id.id_right_text, "field 'idRightText'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.auctionTopBackground = Utils.findRequiredViewAsType(source, R.id.auction_top_background, "field 'auctionTopBackground'", ImageView.class);
    target.auctionTitle = Utils.findRequiredViewAsType(source, R.id.auction_title, "field 'auctionTitle'", TextView.class);
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.background_layout, "field 'backgroundLayout'", FrameLayout.class);
    target.auctionStatus = Utils.findRequiredViewAsType(source, R.id.auction_status, "field 'auctionStatus'", TextView.class);
    target.auctionTime = Utils.findRequiredViewAsType(source, R.id.auction_time, "field 'auctionTime'", TextView.class);
    target.auctionAward = Utils.findRequiredViewAsType(source, R.id.auction_award, "field 'auctionAward'", TextView.class);
    target.auctionDescription = Utils.findRequiredViewAsType(source, R.id.auction_description, "field 'auctionDescription'", TextView.class);
    target.bottomArrow = Utils.findRequiredViewAsType(source, R.id.bottom_arrow, "field 'bottomArrow'", ImageView.class);
    target.slidingTab = Utils.findRequiredViewAsType(source, R.id.tabstrip, "field 'slidingTab'", SlidingTabLayout.class);
    target.slidingTab1 = Utils.findRequiredViewAsType(source, R.id.tabstrip1, "field 'slidingTab1'", SlidingTabLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.tabstrip1Line = Utils.findRequiredViewAsType(source, R.id.tabstrip1_line, "field 'tabstrip1Line'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", PageStripViewPager.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", ScrollChangeView.class);
    target.auctionWriteComment = Utils.findRequiredViewAsType(source, R.id.auction_write_comment, "field 'auctionWriteComment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionFragment2 target = this.target;
    // Because target is cleared right after this check, unbind is one-shot: any later call finds
    // null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImage = null;
    target.title = null;
    target.rightImage = null;
    target.idRightText = null;
    target.titleBar = null;
    target.swipeRefreshLayout = null;
    target.auctionTopBackground = null;
    target.auctionTitle = null;
    target.backgroundLayout = null;
    target.auctionStatus = null;
    target.auctionTime = null;
    target.auctionAward = null;
    target.auctionDescription = null;
    target.bottomArrow = null;
    target.slidingTab = null;
    target.slidingTab1 = null;
    target.header = null;
    target.tabstrip1Line = null;
    target.viewPager = null;
    target.nestedScrollview = null;
    target.auctionWriteComment = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer points back at it.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
