/*
 * Copies the fragment's view references out of the inflated layout and sends clicks on the right
 * image to share(). unbind clears both again.
 */
package com.talrovex.video.fragment.pro;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.tuyenmonkey.mkloader.MKLoader;

public class ProWebviewFragmentWithTitle_ViewBinding implements Unbinder {
  private ProWebviewFragmentWithTitle target;

  private View rightImgView;

  @UiThread
  public ProWebviewFragmentWithTitle_ViewBinding(final ProWebviewFragmentWithTitle target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mkLoader = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mkLoader'", MKLoader.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'share'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProWebviewFragmentWithTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mkLoader = null;
    target.mBack = null;
    target.mClose = null;
    target.mTitle = null;
    target.mProgressBar = null;
    target.rightImg = null;

    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
