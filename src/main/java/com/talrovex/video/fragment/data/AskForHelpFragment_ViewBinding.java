/*
 * Connects AskForHelpFragment's view fields to views in an inflated layout, finding each by id and
 * casting it to the field's type, and clears them again on unbind. The constructor runs on the UI
 * thread, and unbind may run only once.
 */
package com.talrovex.video.fragment.data;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.tuyenmonkey.mkloader.MKLoader;

public class AskForHelpFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets this to null to mark the bindings as cleared.
   */
  private AskForHelpFragment target;

  @UiThread
  public AskForHelpFragment_ViewBinding(AskForHelpFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of the wrong type makes the call fail, and
    // the quoted field name goes into that failure's message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'mRightImg'", ImageView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.id_right_text, "field 'mRightText'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mWebView'", WebView.class);
    target.mMKLoader = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mMKLoader'", MKLoader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskForHelpFragment target = this.target;
    // A second unbind finds target already null and throws, which is why the fragment nulls its
    // Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references into the released view tree.
    target.mTitleBar = null;
    target.mBack = null;
    target.mClose = null;
    target.mTitle = null;
    target.mRightImg = null;
    target.mRightText = null;
    target.mWebView = null;
    target.mMKLoader = null;
  }
}
