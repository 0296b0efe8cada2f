/*
 * Binds the ten view fields of a VideoDetailAdapter.TopViewHolder to views found by id under a
 * root view, and clears them again on unbind. The constructor writes each field straight into the
 * holder, and unbind nulls the same fields, so the two lists must be kept in step whenever a field
 * is added or removed.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class VideoDetailAdapter$TopViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private VideoDetailAdapter.TopViewHolder target;

  @UiThread
  public VideoDetailAdapter$TopViewHolder_ViewBinding(VideoDetailAdapter.TopViewHolder target, View source) {
    this.target = target;

      // Each lookup throws if the id is absent under source or the view is not of the given class;
      // the quoted text names the field in that error.
      target.mImg = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImg'", ImageView.class);
      target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'mTitle'", TextView.class);
      target.mTime = Utils.findRequiredViewAsType(source, R.id.id_time, "field 'mTime'", TextView.class);
      target.mGroup = Utils.findRequiredViewAsType(source, R.id.id_group, "field 'mGroup'", TextView.class);
      target.mImgLayout = Utils.findRequiredViewAsType(source, R.id.id_img_layout, "field 'mImgLayout'", FrameLayout.class);
      target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
      target.mPlay = Utils.findRequiredViewAsType(source, R.id.id_play, "field 'mPlay'", ImageView.class);
      target.mDuration = Utils.findRequiredViewAsType(source, R.id.id_duration, "field 'mDuration'", TextView.class);
      target.mMain = Utils.findRequiredViewAsType(source, R.id.id_main, "field 'mMain'", TextView.class);
      target.mNumScan = Utils.findRequiredViewAsType(source, R.id.id_num_scan, "field 'mNumScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailAdapter.TopViewHolder target = this.target;
    // A second unbind fails here instead of nulling fields of a holder that is no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
    target.mTime = null;
    target.mGroup = null;
    target.mImgLayout = null;
    target.mWebView = null;
    target.mPlay = null;
    target.mDuration = null;
    target.mMain = null;
    target.mNumScan = null;
  }
}
