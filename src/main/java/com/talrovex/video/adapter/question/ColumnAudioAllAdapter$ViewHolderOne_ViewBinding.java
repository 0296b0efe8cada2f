/*
 * Wires the four views of a ColumnAudioAllAdapter.ViewHolderOne to their layout ids when
 * constructed, and clears them again in unbind.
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

public class ColumnAudioAllAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null so that a second unbind can be
   * detected.
   */
  private ColumnAudioAllAdapter.ViewHolderOne target;

  @UiThread
  public ColumnAudioAllAdapter$ViewHolderOne_ViewBinding(ColumnAudioAllAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if source has no view with that id or
    // the view has another type.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImg'", ImageView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'mSummary'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAutoPlay = Utils.findRequiredViewAsType(source, R.id.auto_play, "field 'mAutoPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnAudioAllAdapter.ViewHolderOne target = this.target;
    // A null target means unbind already ran, so a repeated call fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mSummary = null;
    target.mTitle = null;
    target.mAutoPlay = null;
  }
}
