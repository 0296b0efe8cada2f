/*
 * Assigns HotArticleFragment's six bound fields from the inflated layout. The layout ids back and
 * right go to leftImage and rightImage. Each lookup throws if the id is missing or the view has
 * another type, and the message names the field.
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
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class HotArticleFragment_ViewBinding implements Unbinder {
  private HotArticleFragment target;

  @UiThread
  public HotArticleFragment_ViewBinding(HotArticleFragment target, View source) {
    this.target = target;

    target.leftImage = Utils.findRequiredViewAsType(source, R.id.back, "field 'leftImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right, "field 'rightImage'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_unselected, "field 'titleBar'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so any later unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.leftImage = null;
    target.title = null;
    target.rightImage = null;
    target.titleBar = null;
    target.swipeRefreshLayout = null;
    target.listview = null;
  }
}
