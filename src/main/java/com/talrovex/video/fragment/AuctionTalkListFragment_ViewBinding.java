/*
 * Binds AuctionTalkListFragment's RecyclerView and empty placeholder by ID. Each lookup throws if
 * the view is missing or of another type. unbind nulls both fields and throws if it is called
 * twice.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.widget.ScrollChangeRecyclerView;
import com.talrovex.video.R;

public class AuctionTalkListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so its null check detects a repeated call.
   */
  private AuctionTalkListFragment target;

  @UiThread
  public AuctionTalkListFragment_ViewBinding(AuctionTalkListFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'listview'", ScrollChangeRecyclerView.class);
    target.noContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionTalkListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.noContent = null;
  }
}
