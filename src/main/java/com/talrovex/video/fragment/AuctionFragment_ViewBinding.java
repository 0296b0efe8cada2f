/*
 * Binds an AuctionFragment's title bar, swipe-refresh container and RecyclerView by ID. Taps on
 * the right-hand title image are routed to the fragment's share method through a debouncing
 * listener. unbind nulls those fields and detaches the listener, and it throws if called a second
 * time because the target is already cleared.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class AuctionFragment_ViewBinding implements Unbinder {
  private AuctionFragment target;

  /**
   * Holds the share view so its listener can still be removed in unbind after the fragment field
   * is nulled.
   */
  private View shareView;

  @UiThread
  public AuctionFragment_ViewBinding(final AuctionFragment target, View source) {
    this.target = target;

    target.leftImage = Utils.findRequiredViewAsType(source, R.id.back, "field 'leftImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // Looked up once as a plain View because it becomes both the rightImage field and the click
    // target for share.
    view = Utils.findRequiredView(source, R.id.right_image, "field 'rightImage' and method 'share'");
    target.rightImage = Utils.castView(view, R.id.right_image, "field 'rightImage'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.idRightText = Utils.findRequiredViewAsType(source, R.id.id_right_text, "field 'idRightText'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The layout's recyclerview ID is bound to the field named listview. A missing view or a
    // different type throws during binding.
    target.listview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImage = null;
    target.title = null;
    target.rightImage = null;
    target.idRightText = null;
    target.titleBar = null;
    target.swipeRefreshLayout = null;
    target.listview = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
