/*
 * Binds MakeComplaintsFragment's fields to views in its inflated layout and wires the back button,
 * and unbind() undoes this. The constructor looks each view up by id and fails if it is missing or
 * of the wrong type, then sets a click listener that calls back(). unbind() nulls the target
 * first, so a second call throws, then releases the fields and the listener.
 */
package com.talrovex.video.mine.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MakeComplaintsFragment_ViewBinding implements Unbinder {
  private MakeComplaintsFragment target;

  /**
   * Kept so unbind() can remove the click listener it set.
   */
  private View viewBack;

  @UiThread
  public MakeComplaintsFragment_ViewBinding(final MakeComplaintsFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.about_child_progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.about_child_webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so back() runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeComplaintsFragment target = this.target;
    // A second unbind() is rejected because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProgressBar = null;
    target.webView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
