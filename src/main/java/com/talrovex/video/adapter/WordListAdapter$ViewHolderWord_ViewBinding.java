/*
 * Fills the three text fields of a word row holder by looking up their ids in the row view,
 * failing if any view is missing or has another type. unbind clears those fields again.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class WordListAdapter$ViewHolderWord_ViewBinding implements Unbinder {
  private WordListAdapter.ViewHolderWord target;

  @UiThread
  public WordListAdapter$ViewHolderWord_ViewBinding(WordListAdapter.ViewHolderWord target,
      View source) {
    this.target = target;

    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeText'", TextView.class);
    target.dividerText = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'dividerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordListAdapter.ViewHolderWord target = this.target;
    // Unbinding twice throws. The target reference is dropped before its fields are nulled, so the
    // binding keeps no link to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.timeText = null;
    target.dividerText = null;
  }
}
