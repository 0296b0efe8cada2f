/*
 * Binds the single title TextView of a GuessYouLikeAdapter.ViewHolder by resource id, and unbind
 * clears it again. Calling unbind a second time throws, because the first call cleared the target.
 */
package com.talrovex.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.talrovex.video.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuessYouLikeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuessYouLikeAdapter.ViewHolder target;

  @UiThread
  public GuessYouLikeAdapter$ViewHolder_ViewBinding(GuessYouLikeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the source view has no title id or that id is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessYouLikeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
