/*
 * Fills a ProgressBarViewHolder's progress bar and load-all text fields from the layout by id, and
 * clears them on unbind.
 */
package com.talrovex.video.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ProgressBarViewHolder_ViewBinding implements Unbinder {
  private ProgressBarViewHolder target;

  @UiThread
  public ProgressBarViewHolder_ViewBinding(ProgressBarViewHolder target, View source) {
    this.target = target;

    // The view at progress_bar must be a MaterialProgressBar; any other type fails the lookup.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", MaterialProgressBar.class);
    target.loadAll = Utils.findRequiredViewAsType(source, R.id.load_all, "field 'loadAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressBarViewHolder target = this.target;
    // Repeat unbinds throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.loadAll = null;
  }
}
