/*
 * Connects a FindAdapter.AuctionViewHolder to its row: the constructor finds the banner and tag
 * images and the title text by id and writes them into the holder, which the holder's constructor
 * triggers through ButterKnife.bind. Lookups are required and class-checked, so a layout lacking
 * one of these views fails at bind time, and unbind clears the fields once.
 */
package com.talrovex.video.adapter.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class FindAdapter$AuctionViewHolder_ViewBinding implements Unbinder {
  private FindAdapter.AuctionViewHolder target;

  @UiThread
  public FindAdapter$AuctionViewHolder_ViewBinding(FindAdapter.AuctionViewHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdapter.AuctionViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tag = null;
    target.title = null;
  }
}
