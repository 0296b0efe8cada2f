/*
 * Assigns LiveWebViewFragment's view fields from views found by id in the inflated layout, and
 * wires taps on right_img and close to share() and close() through debouncing listeners. unbind()
 * nulls each field and removes both listeners; a second call throws IllegalStateException, because
 * target is cleared on the first call.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class LiveWebViewFragment_ViewBinding implements Unbinder {
  private LiveWebViewFragment target;

  /**
   * Kept so unbind can remove the listener after target's fields are nulled.
   */
  private View rightImgView;

  private View closeView;

  @UiThread
  public LiveWebViewFragment_ViewBinding(final LiveWebViewFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has a different type, so layout and
    // field types must agree.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", VideoEnabledWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'share'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so share() runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", FrameLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveWebViewFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of touching
    // nulled fields.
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
    target.mSwipeRefreshLayout = null;

    rightImgView.setOnClickListener(null);
    rightImgView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
