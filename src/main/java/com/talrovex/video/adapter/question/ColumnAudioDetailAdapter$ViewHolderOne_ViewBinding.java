/*
 * Binds the five header views of a ColumnAudioDetailAdapter.ViewHolderOne by id: image, title,
 * author, time and play count. unbind clears them once.
 */
package com.talrovex.video.adapter.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class ColumnAudioDetailAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private ColumnAudioDetailAdapter.ViewHolderOne target;

  @UiThread
  public ColumnAudioDetailAdapter$ViewHolderOne_ViewBinding(
      ColumnAudioDetailAdapter.ViewHolderOne target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from source or the view
    // has a different type.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'mAuthorName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mNumScan = Utils.findRequiredViewAsType(source, R.id.num_scan, "field 'mNumScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnAudioDetailAdapter.ViewHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first lets a second unbind fail at the check above instead of clearing
    // twice.
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
    target.mAuthorName = null;
    target.mTime = null;
    // Dropping these references leaves the holder without its header views.
    target.mNumScan = null;
  }
}
