/*
 * Connects a WebviewFragment's view fields to views in its inflated layout, and wires the back
 * view's click to the fragment's back() method. The back view is kept only so unbind() can detach
 * its listener. unbind() clears the fields and that listener, and may run only once per instance.
 * The title bar is not bound here; the fragment looks it up itself.
 */
package com.talrovex.video.fragment.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.fragment.VideoEnabledWebView;

public class WebviewFragment_ViewBinding implements Unbinder {
  private WebviewFragment target;

  private View backView;

  @UiThread
  public WebviewFragment_ViewBinding(final WebviewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has another type, and the quoted text
    // names the field in the error.
    target.mTitile = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitile'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", VideoEnabledWebView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRightImage'", ImageView.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoView'", FrameLayout.class);
    // The back view is bound only as a click target, since the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so back() does not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewFragment target = this.target;
    // A second unbind() throws instead of clearing already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitile = null;
    target.mProgressBar = null;
    target.mWebView = null;
    target.mRightImage = null;
    target.webViewContainer = null;
    target.videoView = null;

    // Removing the listener drops the anonymous class that captures the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
