/*
 * Connects a BtNewCommentPopWindow's view fields to the views of its inflated layout and later
 * releases them. The constructor finds each required id in the source view and casts it to the
 * field's type, so a missing id or wrong widget type fails when binding rather than on first use.
 * unbind then nulls every field so the pop window stops holding the views; it may run only once
 * per binding.
 */
package com.talrovex.video.widget.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovex.video.R;

public class BtNewCommentPopWindow_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private BtNewCommentPopWindow target;

  @UiThread
  public BtNewCommentPopWindow_ViewBinding(BtNewCommentPopWindow target, View source) {
    this.target = target;

    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", TextView.class);
    target.cancelStar = Utils.findRequiredViewAsType(source, R.id.cancel_star, "field 'cancelStar'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    // Cast to RelativeLayout, so the layout element with this id must be a RelativeLayout or a
    // subclass of it.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RelativeLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtNewCommentPopWindow target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer references the pop window.
    this.target = null;

    target.reply = null;
    target.copy = null;
    target.star = null;
    target.cancelStar = null;
    target.delete = null;
    target.recyclerview = null;
    target.close = null;
  }
}
