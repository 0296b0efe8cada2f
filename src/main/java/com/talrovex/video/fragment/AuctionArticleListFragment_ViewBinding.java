/*
 * Binds AuctionArticleListFragment's list and its three empty-state views to views found by id in
 * a layout, checking each view's type. unbind nulls the same four fields once, and calling it
 * again throws IllegalStateException.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.ScrollChangeRecyclerView;

public class AuctionArticleListFragment_ViewBinding implements Unbinder {
  private AuctionArticleListFragment target;

  @UiThread
  public AuctionArticleListFragment_ViewBinding(AuctionArticleListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type. Its
    // message names the field given here.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ScrollChangeRecyclerView.class);
    target.idNoContentImg = Utils.findRequiredViewAsType(source, R.id.id_no_content_img, "field 'idNoContentImg'", ImageView.class);
    target.idNoContentText = Utils.findRequiredViewAsType(source, R.id.id_no_content_text, "field 'idNoContentText'", TextView.class);
    target.idNoContentLinear = Utils.findRequiredViewAsType(source, R.id.id_no_content_linear, "field 'idNoContentLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionArticleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.listview = null;
    target.idNoContentImg = null;
    target.idNoContentText = null;
    target.idNoContentLinear = null;
  }
}
