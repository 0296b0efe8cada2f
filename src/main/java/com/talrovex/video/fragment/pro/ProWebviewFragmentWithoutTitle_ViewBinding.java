/*
 * Butter Knife binding for ProWebviewFragmentWithoutTitle: the constructor looks up the WebView
 * and the loader by id in the inflated view and assigns them to the fragment, and unbind sets both
 * fields back to null.
 */
package com.talrovex.video.fragment.pro;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;
import com.tuyenmonkey.mkloader.MKLoader;

public class ProWebviewFragmentWithoutTitle_ViewBinding implements Unbinder {
  private ProWebviewFragmentWithoutTitle target;

  @UiThread
  public ProWebviewFragmentWithoutTitle_ViewBinding(ProWebviewFragmentWithoutTitle target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails while
    // binding.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mWebView'", WebView.class);
    target.mkLoader = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mkLoader'", MKLoader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProWebviewFragmentWithoutTitle target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mkLoader = null;
  }
}
