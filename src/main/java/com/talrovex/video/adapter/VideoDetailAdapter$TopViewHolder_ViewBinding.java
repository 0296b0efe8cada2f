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

import com.umeng.umcrash.R;

/**
 * Binds the header holder's views. findRequiredViewAsType throws when an id is missing or has the
 * wrong type, so every field here must exist in the header layout.
 */
public class VideoDetailAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private VideoDetailAdapter.TopViewHolder target;

  @UiThread
  public VideoDetailAdapter$TopViewHolder_ViewBinding(VideoDetailAdapter.TopViewHolder target, View source) {
    this.target = target;

      target.mImg = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImg'", ImageView.class);
      target.mTitle = Utils.findRequiredViewAsType(source, 2131362624, "field 'mTitle'", TextView.class);
      target.mTime = Utils.findRequiredViewAsType(source, 2131362622, "field 'mTime'", TextView.class);
      target.mGroup = Utils.findRequiredViewAsType(source, 2131362502, "field 'mGroup'", TextView.class);
      target.mImgLayout = Utils.findRequiredViewAsType(source, 2131362511, "field 'mImgLayout'", FrameLayout.class);
      target.mWebView = Utils.findRequiredViewAsType(source, 2131363563, "field 'mWebView'", WebView.class);
      target.mPlay = Utils.findRequiredViewAsType(source, 2131362564, "field 'mPlay'", ImageView.class);
      target.mDuration = Utils.findRequiredViewAsType(source, 2131362483, "field 'mDuration'", TextView.class);
      target.mMain = Utils.findRequiredViewAsType(source, 2131362537, "field 'mMain'", TextView.class);
      target.mNumScan = Utils.findRequiredViewAsType(source, 2131362557, "field 'mNumScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailAdapter.TopViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the holder no longer references the layout after unbinding.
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
