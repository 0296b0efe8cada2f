/*
 * Connects a WoZaoTopRecyclerViewAdapter.ViewHolder to the views of one banner page for
 * ButterKnife. The constructor finds the banner and overlay images, the outlined logo, the title,
 * the score text and the recommendation tag by id and stores them in the holder, and unbind nulls
 * the same six fields.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.talrovex.video.widget.OutlineImageView;

public class WoZaoTopRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WoZaoTopRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public WoZaoTopRecyclerViewAdapter$ViewHolder_ViewBinding(WoZaoTopRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if item_wo_zao_top_recycler_view lacks the id or holds a different widget
    // type there.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.imageBlack = Utils.findRequiredViewAsType(source, R.id.image_black, "field 'imageBlack'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", OutlineImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.numberOfHot = Utils.findRequiredViewAsType(source, R.id.number_of_hot, "field 'numberOfHot'", TextView.class);
    target.recommendTag = Utils.findRequiredViewAsType(source, R.id.recommend_tag, "field 'recommendTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WoZaoTopRecyclerViewAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so any second unbind call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.imageBlack = null;
    target.icon = null;
    target.title = null;
    target.numberOfHot = null;
    target.recommendTag = null;
  }
}
