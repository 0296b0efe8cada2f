/*
 * Binds ViewHolderThree's WebView to R.id.web_view, throwing if the layout lacks that id or the
 * view is not a WebView; unbind drops the reference. A second unbind throws because the first one
 * already cleared target.
 */
package com.talrovex.video.adapter.question;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class SectionDetailAdapter$ViewHolderThree_ViewBinding implements Unbinder {
  private SectionDetailAdapter.ViewHolderThree target;

  @UiThread
  public SectionDetailAdapter$ViewHolderThree_ViewBinding(
      SectionDetailAdapter.ViewHolderThree target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionDetailAdapter.ViewHolderThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
