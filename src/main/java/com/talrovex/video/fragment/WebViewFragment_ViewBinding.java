/*
 * Copies views from a WebViewFragment layout into the fragment's fields and routes clicks on two
 * of them to the fragment's share and close methods. The constructor looks up each view by id in
 * source, and a missing view or one of the wrong type makes the lookup fail at once. The two
 * clickable views are also kept in this object's own fields, so unbind can remove their listeners
 * later. unbind clears every fragment field and listener, and can run only once per binding.
 */
package com.talrovex.video.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  /**
   * Kept only so unbind can remove the share listener; the fragment's rightImg field is cleared on
   * its own.
   */
  private View rightImgView;

  private View closeView;

  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", VideoEnabledWebView.class);
    // Looked up as a plain View first, so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'share'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    // The debouncing listener skips repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap calls share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webView_container, "field 'webViewContainer'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoView'", FrameLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.progressBar = null;
    target.webView = null;
    target.rightImg = null;
    target.close = null;
    target.mTitle = null;
    target.webViewContainer = null;
    target.videoView = null;
    target.mTitleBar = null;

    // Clearing the listeners drops the anonymous classes that capture the fragment, so the
    // retained views no longer keep it reachable.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
