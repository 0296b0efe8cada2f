/*
 * Connects a CollectWordViewHolder to the views of a word row. The constructor resolves each
 * required child by id into the holder's fields, and unbind nulls them once. Several ids map to
 * fields with different names, so the field name does not tell which view it holds.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.talrovex.video.R;

public class MyCollectChildAdapter$CollectWordViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is cleared on unbind so that a second unbind throws.
   */
  private MyCollectChildAdapter.CollectWordViewHolder target;

  @UiThread
  public MyCollectChildAdapter$CollectWordViewHolder_ViewBinding(MyCollectChildAdapter.CollectWordViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    // The atals_icon view lands in mTagIcon, which the holder uses as its tag icon.
    target.mTagIcon = Utils.findRequiredViewAsType(source, R.id.atals_icon, "field 'mTagIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mNumScan = Utils.findRequiredViewAsType(source, R.id.num_scan, "field 'mNumScan'", TextView.class);
    target.mIsAd = Utils.findRequiredViewAsType(source, R.id.is_ad, "field 'mIsAd'", ImageView.class);
    target.mVideoPlayIcon = Utils.findRequiredViewAsType(source, R.id.video_play_icon, "field 'mVideoPlayIcon'", ImageView.class);
    // num_comment goes to change, num_collect to collect and num_hot to like. Renaming a field or
    // an id must keep these pairs in step.
    target.change = Utils.findRequiredViewAsType(source, R.id.num_comment, "field 'change'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.num_collect, "field 'collect'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.num_hot, "field 'like'", TextView.class);
    // The swipe container and the delete panel are resolved last, but every lookup must succeed
    // before the holder can be used.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectChildAdapter.CollectWordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are nulled, so the holder stops referencing the row's views.
    target.mImage = null;
    target.mTagIcon = null;
    target.mTitle = null;
    target.mTime = null;
    target.mNumScan = null;
    target.mIsAd = null;
    target.mVideoPlayIcon = null;
    target.change = null;
    target.collect = null;
    target.like = null;
    target.swipeLayout = null;
    target.delete = null;
  }
}
