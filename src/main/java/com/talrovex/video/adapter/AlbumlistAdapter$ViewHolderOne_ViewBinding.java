/*
 * Fills the four view fields of the album list's header holder from its item view and clears them
 * again on unbind. Each lookup is required, so a layout missing any of the ids fails in the
 * constructor instead of leaving a field null.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class AlbumlistAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private AlbumlistAdapter.ViewHolderOne target;

  @UiThread
  public AlbumlistAdapter$ViewHolderOne_ViewBinding(AlbumlistAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImg'", ImageView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.id_summary, "field 'mSummary'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'mTitle'", TextView.class);
    target.mAutoPlay = Utils.findRequiredViewAsType(source, R.id.auto_play, "field 'mAutoPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumlistAdapter.ViewHolderOne target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mSummary = null;
    target.mTitle = null;
    target.mAutoPlay = null;
  }
}
